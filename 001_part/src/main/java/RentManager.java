/*
 * Carries out renting and returning against the database. Rental loads the item and the customer
 * into fields, refuses items already rented or reserved by someone else, and checks the age grade
 * only when the item is not reserved. It then records the rental and prices it with
 * CalculateRentalCost using the customer type, item cost and state factor. ReturnItem records the
 * return and reports a late fee of 100 per day of over() beyond the rental range, or returns null
 * if there is none.
 */
import java.sql.Date;
import java.time.temporal.ChronoUnit;

/** 대여와 반납을 담당하는 클래스 */
class RentManager{
	
	/** 데이터베이스 담당 클래스 */
	DBManager db = new DBManager();
	
	/** 회원과 상품 타입 클래스 */
	Customer user;
	Item item;
	
	public RentManager() {}

	/** 대여를 담당하는 메소드 */
	public String Rental(String userID, String itemID) {
		// Both lookups must come first, because the checks below read the item and user fields
		// they fill.
		String outcome = null;
		getItemInfo(itemID);
		getUserInfo(userID);
		
		/** 대여중 */
		if(item.getRentBool()) {outcome = "대여중인 상품입니다.\n"; return outcome;}
		
		/** 예약 */
		if(item.getReserveBool()) {
			String reserveUserID = String.valueOf(item.getReserveUserID());
			// The stored reserver id is turned into text and compared with the typed id, so the
			// strings must match exactly, e.g. "7" matches 7 but "07" does not.
			if(!reserveUserID.equals(userID)) {outcome = "다른 고객께서 예약하셨습니다.\n";  return outcome;}
		}
		
		else {
			String itemUserRange = item.getUserRange();
			// The grade check sits in the else branch, so the customer who reserved the item skips
			// it.
			String customUserRange = user.getRangeType();
			/** adult 상품은 adult 고객만, junior 상품은 child가 아닌 고객만 대여 가능. */
			if( (itemUserRange.equals("adult") && !customUserRange.equals("adult")) ||
					itemUserRange.equals("junior") && customUserRange.equals("child"))
			{ outcome = "고객님께서 대여할수 없는 상품입니다.(연령불가)\n"; return outcome; }
		}
		
		/** 대여 시작 */
		db.Rental(userID, itemID);
		// The price uses the customer type, the item cost widened to double, and getRate, e.g. a
		// New item gives a factor of 1.3.
		double cost = calculateRentalCost(user.getType(), item.getCost(), item.getRate());
		// The fee message is returned without a trailing newline, unlike the refusal messages.
		outcome = "고객님께서는 "+itemID+"번 상품을 대여하셨습니다. 대여료는 "+String.valueOf(cost)+"입니다.";
		return outcome;
	}
	
	/** 반납을 담당하는 메소드 */
	public String ReturnItem(String ItemID) {
		String outcome = null;
		// The current time is taken as the return date.
		Date currentDate = new Date(System.currentTimeMillis());
		// The item is loaded before db.ReturnItem runs, so rentDate and rentRange come from the
		// record as it was before the return.
		getItemInfo(ItemID);
		db.ReturnItem(ItemID);
		Date rentDate = item.getRentDate();
		int rentRange = item.getRentRange();  
		
		// Example: if over returns 1 and rentRange is 0, this reports 1 day late and a fee of
		// 100; otherwise outcome stays null.
		if(over(currentDate, rentDate) > rentRange) 
			outcome = "고객님께서는 "+ (over(currentDate, rentDate)-rentRange) +"일 연체하셨습니다." +
					" 연체료는 "+100*(over(currentDate, rentDate) - rentRange) + "입니다.\n";
						
		return outcome;
	}
	
	/** 데이터베이스에서 고객의 정보를 얻어오기 위한 메소드 */
	public void getUserInfo(String id) {
		// The result replaces the user field shared by Rental.
		user = db.getCustomer(id);
	}
	/** 데이터베이스에서 상품의 정보를 얻어오기 위한 메소드 */
	public void getItemInfo(String id) {
		// The result replaces the item field shared by Rental and ReturnItem.
		item = db.getItem(id);
	}
	/** 대여요금을 얻어오는 방법 */
	public double calculateRentalCost(String type, double cost, double rate){
		// A new calculator is built for each call and its compute result is returned.
		return new CalculateRentalCost(type, cost, rate).compute();
	}
	/** Date와 Date의 비교 후 일수 계산 */
	public int over(Date current, Date rent) { return (int) ChronoUnit.DAYS.between(rent.toLocalDate(), current.toLocalDate()); }
}
