-- RentalDatabase for DBManager: columns in the order getCustomer and getItem read them.
CREATE DATABASE IF NOT EXISTS RentalDatabase CHARACTER SET utf8mb4;
USE RentalDatabase;

CREATE TABLE IF NOT EXISTS customer (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    address VARCHAR(200),
    phone VARCHAR(50),
    type VARCHAR(20),
    `range` VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS item (
    id INT AUTO_INCREMENT PRIMARY KEY,
    type VARCHAR(20),
    cost INT,
    userRange VARCHAR(20),
    rentBool VARCHAR(3),
    rentUserID INT,
    rentDate DATE,
    rentRange INT,
    reserveBool VARCHAR(3),
    reserveUserID INT,
    state VARCHAR(20) DEFAULT 'New'
);

-- DBManager connects with an empty user name and password.
CREATE USER IF NOT EXISTS ''@'localhost';
CREATE USER IF NOT EXISTS ''@'127.0.0.1';
GRANT ALL ON RentalDatabase.* TO ''@'localhost';
GRANT ALL ON RentalDatabase.* TO ''@'127.0.0.1';
