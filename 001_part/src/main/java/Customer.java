/**
 * Holds a customer's name, address, phone, age range, type and numeric ID in public fields with
 * getters. getCost returns its argument unchanged.
 */
class Customer {
	public String Name;

	public String Address;

	public String Phone;

	public String RangeType;

	public String Type;

	public int CustomerID;

	public Customer() {
	}

	/**
	 * Takes type before range, unlike the field order above.
	 */
	public Customer(String name, String addr, String phone, String type,
			String range, int id) {
		this.Name = name;
		this.Address = addr;
		this.Phone = phone;
		this.Type = type;
		this.RangeType = range;
		this.CustomerID = id;
	}

	public String getName() {
		return Name;
	}

	public String getAddress() {
		return Address;
	}

	public String getPhone() {
		return Phone;
	}

	public String getRangeType() {
		return RangeType;
	}

	public String getType() {
		return Type;
	}

	public double getCost(double cost) {
		return cost;
	}
}
