/*
 * Runs the program's SQL against the MySQL database RentalDatabase on localhost through JDBC. Each
 * database method loads the driver class and opens its own connection with an empty user name and
 * password, then runs parameterized statements. Rows become Customer or Student and Book, Car or
 * Video objects, and the item table's 'Yes'/'No' text flags become booleans. The fields query,
 * con, stmt, item and custom are shared and overwritten by every call, and the database methods
 * catch exceptions instead of throwing them to callers.
 */
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

class DBManager {
	final String url = "jdbc:mysql://localhost:3306/RentalDatabase";

	/**
	 * Loaded with Class.forName before every connection. A missing class is only printed to
	 * stderr, and the connection attempt still goes ahead.
	 */
	final String driverName = "org.gjt.mm.mysql.Driver";

	Connection con;

	String query;

	/**
	 * Points at whichever statement ran last, and each method closes through it. createItem and
	 * createCustomer reassign it to a plain Statement for their max(id) lookup.
	 */
	Statement stmt;

	/**
	 * Result of getItem. When a lookup throws or matches no known type, null is returned.
	 */
	Item item;

	Customer custom;

	/**
	 * Encodes the text with the KSC5601 charset and reads those bytes back as ISO 8859-1, so each
	 * byte becomes one char.
	 */
	static String toENG(String KOR) throws UnsupportedEncodingException {
		return new String(KOR.getBytes("KSC5601"), "8859_1");
	}

	/**
	 * Columns 2 to 6 are passed as name, address, phone, type and range, the same order
	 * createCustomer inserts them. The parsed id becomes CustomerID, and a missing or non-numeric
	 * id throws and returns null.
	 */
	public Customer getCustomer(String CustomID) { // 고객을 CustomerID로부터 리턴해야하는함수
		query = "select * from customer where id=?";
		custom = null;
		try {
			try {
				Class.forName(driverName);
			} catch (ClassNotFoundException e) {
				System.err.println(e.getMessage());
			}

			con = DriverManager.getConnection(url, "", "");
			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, CustomID);
			stmt = pstmt;
			ResultSet rs = pstmt.executeQuery();
			rs.next();

			// Column 5 chooses the class: 'General' gives a Customer, and any other text, such as
			// 'Student', gives a Student.
			if (rs.getString(5).equals("General")) {
				
				custom = new Customer(rs.getString(2), rs.getString(3), rs
						.getString(4), rs.getString(5), rs.getString(6), Integer
						.valueOf(CustomID).intValue());
			} else 
				custom = new Student(rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs
						.getString(6), Integer.valueOf(CustomID));
			stmt.close();
			con.close();
		} catch (Exception e) {
		} finally {
			try { con.close(); } catch (Exception e) {}
		}
		return custom;
	}

	/**
	 * Column layout used below: 2 type, 3 cost, 4 age range, 5 and 9 rent and reserve flags, 6 and
	 * 10 user IDs, 7 rent date, 8 rent range, 11 state.
	 */
	public Item getItem(String ItemID) { // 상품을 ItemID로부터 리턴해야하는 함수
		query = "select * from item where id=?";

		boolean rentBool = false;
		boolean reserveBool = false;
		item = null;
		try {
			try {
				Class.forName(driverName);
			} catch (ClassNotFoundException e) {
				System.err.println(e.getMessage());
			}

			con = DriverManager.getConnection(url, "", "");
			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, ItemID);
			stmt = pstmt;
			ResultSet rs = pstmt.executeQuery();
			rs.next();

			// Only the exact text 'Yes' counts as rented, so any other value reads as not rented.
			if (rs.getString(5).equals("Yes"))
				rentBool = true;
			else{
				rentBool = false;}
			if (rs.getString(9).equals("Yes"))
				reserveBool = true;
			else
				reserveBool = false;

			// A type other than Book, Car or Video builds nothing.
			if (rs.getString(2).equals("Book")) {
				item = new Book(Integer.valueOf(ItemID).intValue(),
						rs.getString(2), rs.getInt(3), rs.getString(4),
						rentBool, rs.getInt(6), rs.getDate(7), rs.getInt(8),
						reserveBool, rs.getInt(10), rs.getString(11));
			} else if (rs.getString(2).equals("Car")) {
				item = new Car(Integer.valueOf(ItemID).intValue(), rs
						.getString(2), rs.getInt(3), rs.getString(4),
						rentBool, rs.getInt(6), rs.getDate(7), rs.getInt(8),
						reserveBool, rs.getInt(10), rs.getString(11));
			} else if (rs.getString(2).equals("Video")) {
				item = new Video(Integer.valueOf(ItemID).intValue(), rs
						.getString(2), rs.getInt(3), rs.getString(4),
						rentBool, rs.getInt(6), rs.getDate(7), rs.getInt(8),
						reserveBool, rs.getInt(10), rs.getString(11));
			}
			stmt.close();
			con.close();
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			try { con.close(); } catch (Exception e) {}
		}
		return item;
	}

	/**
	 * A single update marks the item rented to userID with the database's current time and clears
	 * any reservation, so renting also releases the reservation.
	 */
	public void Rental(String userID, String itemID) { // 대여와 관련한 데이터베이스 대입문
		try {
			try {
				Class.forName(driverName);
			} catch (ClassNotFoundException e) {
				System.err.println(e.getMessage());
			}

			Connection con = DriverManager.getConnection(url, "", "");

			query = "update item set rentBool='Yes', rentUserID=?, rentDate=now(), reserveBool='No', reserveUserID=null where id=?";
			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, userID);
			pstmt.setString(2, itemID);
			stmt = pstmt;
			pstmt.executeUpdate();
			 
			stmt.close();
			con.close();
		} catch (Exception e) {
		}
	}

	/**
	 * The reservation columns are not touched, so a reserved item stays reserved after it is
	 * returned.
	 */
	public void ReturnItem(String ItemID) { // 반납에 관련한 데이터베이스 문
		try {
			try {
				Class.forName(driverName);
			} catch (ClassNotFoundException e) {
				System.err.println(e.getMessage());
			}

			Connection con = DriverManager.getConnection(url, "", "");
			
			query = "Update item set rentBool='No', rentUserID=null, rentDate=null where id=?";
			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, ItemID);
			stmt = pstmt;
			pstmt.executeUpdate();
			
			stmt.close();
			con.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Cost, age range and rent range come from the Item's getters, and both flags start as 'No'.
	 * The new id is then read back separately.
	 */
	public int createItem(Item item) { // 상품의 생성과 관련한 데이터 베이스 문
		String cost = null, rentRange = null; // 비용, 대여기간
		int id = 0;

		// 타입에 따라 할당된 cost, rent range를 데이터베이스에 삽입
		query = "insert into item(type, cost, userRange, rentBool, "
				+ "rentRange, reserveBool) values (?, ?, ?, 'No', ?, 'No')";

		try {
			try {
				Class.forName(driverName);
			} catch (ClassNotFoundException e) {
				System.err.println(e.getMessage());
			}

			Connection con = DriverManager.getConnection(url, "", "");
			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, item.getType());
			pstmt.setInt(2, item.getCost());
			pstmt.setString(3, item.getUserRange());
			pstmt.setInt(4, item.getRentRange());

			pstmt.executeUpdate();
			pstmt.close();

			stmt = con.createStatement();
			// The largest id is taken as the new row's id, which matches only if no other insert
			// lands between these two statements.
			query = "select max(id) from item"; // 가장 최대 id값
			ResultSet rs = stmt.executeQuery(query);
			rs.next();

			id = rs.getInt(1);

			stmt.close();
			con.close();
		} catch (Exception e) {
		}
		// Stays 0 when any step throws.
		return id;
	}

	public void deleteItem(String id) { // 재고 삭제
		query = "delete from item where id=?";
		try {
			try {
				Class.forName(driverName);
			} catch (ClassNotFoundException e) {
				System.err.println(e.getMessage());
			}

			Connection con = DriverManager.getConnection(url, "", "");
			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, id);
			stmt = pstmt;

			pstmt.executeUpdate();

			stmt.close();
			con.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Writes the form's text for type, age range and state, as typed, into the row whose id is in
	 * the form's itemID field.
	 */
	public void modifyItem(ModifyItem mi) { // 재고 수정
		query = "update item set type=?, userRange=?, state=? where id=?";

		try {
			try {
				Class.forName(driverName);
			} catch (ClassNotFoundException e) {
				System.err.println(e.getMessage());
			}

			Connection con = DriverManager.getConnection(url, "", "");
			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, mi.itemType.getText());
			pstmt.setString(2, mi.itemRange.getText());
			pstmt.setString(3, mi.itemState.getText());
			pstmt.setString(4, mi.itemID.getText());
			stmt = pstmt;

			pstmt.executeUpdate();

			stmt.close();
			con.close();
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * Follows the same insert-then-max(id) pattern as createItem, returning 0 when any step
	 * throws.
	 */
	public int createCustomer(String name, String addr, String phone,
			String type, String range) { // 고객생성
		int id = 0;

		query = "insert into customer(name, address, phone, type, `range`) values (?, ?, ?, ?, ?)";

		try {
			try {
				Class.forName(driverName);
			} catch (ClassNotFoundException e) {
				System.err.println(e.getMessage());
			}

			Connection con = DriverManager.getConnection(url, "", "");
			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, name);
			pstmt.setString(2, addr);
			pstmt.setString(3, phone);
			pstmt.setString(4, type);
			pstmt.setString(5, range);

			pstmt.executeUpdate();
			pstmt.close();

			stmt = con.createStatement();
			query = "select max(id) from customer";
			ResultSet rs = stmt.executeQuery(query);
			rs.next();

			id = rs.getInt(1);

			stmt.close();
			con.close();
		} catch (Exception e) {
		}
		return id;
	}

	public void deleteCustomer(String id) { // 고객삭제
		query = "delete from customer where id=?";
		try {
			try {
				Class.forName(driverName);
			} catch (ClassNotFoundException e) {
				System.err.println(e.getMessage());
			}

			Connection con = DriverManager.getConnection(url, "", "");
			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, id);
			stmt = pstmt;

			pstmt.executeUpdate();

			stmt.close();
			con.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Checks the reservation flag first and then the customer's age range, and reserves only when
	 * both checks pass. Each refusal, and any failure, returns its own message.
	 */
	public String Reserve(String userID, String itemID) { // 예약
		String outcome=null, userRange=null, reserveBool, itemRange;
		// The third selected column is userRange again, so itemRange and the first column hold the
		// same value.
		query = "select userRange, reserveBool, userRange from item where id=?";

		try {
			try {
				Class.forName(driverName);
			} catch (ClassNotFoundException e) {
				System.err.println(e.getMessage());
			}

			con = DriverManager.getConnection(url, "", "");
			PreparedStatement pstmt = con.prepareStatement(query);
			pstmt.setString(1, itemID);
			stmt = pstmt;
			ResultSet rs = pstmt.executeQuery();
			rs.next();

			userRange = rs.getString(1); // 예약하려는 아이템의 사용자 등급
			reserveBool = rs.getString(2); // 예약하려는 아이템이 이미 예약되어있는지 여부
			itemRange = rs.getString(3); // 예약하려는 아이템의 등급

			if (reserveBool.equals("Yes"))
				return "이 상품은 다른 고객이 대여중입니다.\n";

			query = "select `range` from customer where id=?";
			pstmt = con.prepareStatement(query);
			pstmt.setString(1, userID);
			stmt = pstmt;
			rs = pstmt.executeQuery();
			rs.next();
			userRange = rs.getString(1); // 예약하려는 아이템을 예약하려는 사용자의 range
			
			// Same rule as ChanceRent. For example, a junior customer is refused an adult item and
			// allowed a junior one.
			if (itemRange.equals("adult")) {
				if (!userRange.equals("adult"))
					return "고객님께서는 이 상품을 예약하실수 없습니다. 연령불가입니다.\n";
			} else if (itemRange.equals("junior")) {
				if (userRange.equals("child"))
					return "고객님께서는 이 상품을 예약하실수 없습니다. 연령불가입니다.\n";
			}

			// 연령대가 맞으면 예약한다.
			query = "update item set reserveBool='Yes', reserveUserID=? where id=?";
			pstmt = con.prepareStatement(query);
			pstmt.setString(1, userID);
			pstmt.setString(2, itemID);
			stmt = pstmt;

			pstmt.executeUpdate();

			stmt.close();
			con.close();
		} catch (Exception e) {
			return "예약에 실패했습니다.\n";
		} finally {
			// Also closes the connection when a refusal returns early.
			try { con.close(); } catch (Exception e) {}
		}
		return "성공적으로 예약하셨습니다.\n";
	}
}
