/*
 * Holds one rental item's record: its id, type, cost, age grade, rental and reservation status,
 * and state, plus a late fee and a price multiplier derived from them. It can be built from just a
 * type and a grade for a new item, or from every field, as when a stored record is loaded.
 * calOverCost builds on calOverDay, which counts the days a return date lies past the rental range.
 * getRate turns the State text into a factor used when pricing a rental.
 */
import java.sql.Date;
import java.time.temporal.ChronoUnit;

class Item {
	/** 상품의 아이디 */
	int ItemID;
	/** 상품의 유형 */
	String ItemType;
	/** 상품의 비용 */
	int ItemCost;
	/** 상품의 등급 */
	String UserRange;
	/** 상품의 대여여부 */
	boolean RentBool;
	/** 대여한 고객 */
	int RentUserID;
	/** 대여한 날짜 */
	Date RentDate;
	/** 대여 기간 */
	int RentRange;
	/** 상품의 예약여부 */
	boolean ReserveBool;
	/** 예약한 고객 */
	int ReserveUserID;
	/** 상품의 상태(New, Old, Regular) */
	String State;
	/** 매개변수 생성자 */
	public Item(String type, String range) {
		// Only type and grade are set here; the id, cost, flags and dates keep their defaults (0,
		// false, null) and the state starts as New.
		ItemType = type; UserRange = range; State="New";}
	/** 매개변수 생성자 */
	public Item(int id, String type, int cost, String userRange,
		boolean rentBool, int rentUserID, Date rentDate, 
		int rentRange, boolean reserveBool, int reserveUserID, String state) {
		// Copies every value in as given, with no checks, so a null state here makes getRate throw
		// later.
		ItemID = id; ItemType = type; ItemCost = cost; UserRange = userRange;
		RentBool = rentBool; RentUserID = rentUserID; RentDate = rentDate;
		RentRange = rentRange; ReserveBool = reserveBool; ReserveUserID = reserveUserID;
		State =  state;
	}
	/** 일수를 계산함. */
	public int calOverDay(Date returnDate) {
		// Days from RentDate to the return date beyond RentRange, or 0 when returned within it;
		// RentDate must be non-null.
		return Math.max(0, (int) ChronoUnit.DAYS.between(getRentDate().toLocalDate(),
				returnDate.toLocalDate()) - getRentRange());
	}
	/** 연체료 계산. */
	public double calOverCost(Date returnDate) {
		// Scales the calOverDay result by 100.0, e.g. 6 days late gives 600.0.
		return 100.0 * calOverDay(returnDate);
	}

	public int getID() { return ItemID; }
	public String getType() { return ItemType; }
	public int getCost() { return ItemCost; }
	public String getUserRange() { return UserRange; }
	public boolean getRentBool() { return RentBool; }
	public int getRentUserID() { return RentUserID; }
	public Date getRentDate() { return RentDate; }
	public int getRentRange() { return RentRange; }
	public boolean getReserveBool() { return ReserveBool; }
	public int getReserveUserID() { return ReserveUserID; }
	public void setID(int itemID) { ItemID = itemID; }
	public void setType(String itemType) { ItemType = itemType; }
	public void setCost(int cost) { ItemCost = cost; }
	public void setUserRange(String range) { UserRange = range; }
	public void setRentBool(boolean rentBool) { RentBool = rentBool; }
	public void setRentUserID(int id) { RentUserID = id; }
	public void setRentDate(Date date) { RentDate = date; }
	public void setRentRange(int range) { RentRange = range;  }
	public void setReserveBool(boolean reserveBool) { ReserveBool = reserveBool; }
	public void setReserveUserID(int id) { ReserveUserID = id; }
	public String getState() { return State; }
	public double getRate() { double rate=0;
		// New gives 1.3, Old 0.7 and Regular 1; any other text leaves 0, and a null State throws
		// NullPointerException.
		if(State.equals("New")) rate = 1.3;
		else if(State.equals("Old")) rate = 0.7;
		else if(State.equals("Regular")) rate = 1;
		return rate;
	}
}
