/*
 * Book rental item. The short constructor gives a new book fixed defaults, and the long one
 * carries every stored column when a book is rebuilt from a database row. The getters only expose
 * the inherited Item fields.
 */
import java.sql.Date;

class Book extends Item {

	/**
	 * Runs after the Item constructor, so RentRange 4 and ItemCost 500 replace whatever values
	 * Item gave them.
	 */
	public Book(String type, String range) {
		super(type, range);
		
		this.RentRange = 4;
		this.ItemCost = 500;
	}

	/**
	 * Copies a stored row as it is, so no book defaults are applied on this path.
	 */
	public Book(int id, String type, int cost, String range, boolean rentbool,
			int rentid, Date rentdate, int rentrange, boolean reservebool,
			int reserveid, String itemState) {
		super(id, type, cost, range, rentbool, rentid, rentdate, rentrange,
				reservebool, reserveid, itemState);
	}

	public int getID() {
		return this.ItemID;
	}

	public String getType() {
		return this.ItemType;
	}

	public int getCost() {
		return this.ItemCost;
	}

	public String getUserRange() {
		return this.UserRange;
	}

	public boolean getRentBool() {
		return this.RentBool;
	}

	public int getRentUserID() {
		return this.RentUserID;
	}

	public Date getRentDate() {
		return this.RentDate;
	}

	public int getRentRange() {
		return this.RentRange;
	}

	public boolean getReserveBool() {
		return this.ReserveBool;
	}

	public int getReserveUserID() {
		return this.ReserveUserID;
	}

}
