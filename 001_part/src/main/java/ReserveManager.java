/** 예약을 담당하는 class */
class ReserveManager{
	/** 데이터베이스 담당 클래스 */
	DBManager db = new DBManager();
	/** 회원과 상품 타입 클래스 */
	Customer user;
	Item item;
	
	public ReserveManager() {}

	/** 예약 기능을 담당하는 메소드 */
	public String Reserve(String userID, String itemID) {
		String outcome = null;
		// Both lookups must run first, because the checks below read the item and user fields.
		getItemInfo(itemID);
		getUserInfo(userID);
		// An item that already has a reservation is refused whoever reserved it, so a second
		// reservation never replaces the first.
		if(item.getReserveBool()) {
			outcome = "이미 예약된 상품입니다. 예약하실수가 없습니다.\n";
			return outcome;
		}
		// The same grade rule as renting: adult items need an adult customer, and junior items
		// refuse child customers.
		String itemUserRange = item.getUserRange();
		String customUserRange = user.getRangeType();
			
		/** adult 상품은 adult 고객만, junior 상품은 child가 아닌 고객만 예약 가능. */
		if( (itemUserRange.equals("adult") && !customUserRange.equals("adult")) ||
				itemUserRange.equals("junior") && customUserRange.equals("child"))
		{ outcome = "고객님께서 대여할수 없는 상품입니다.(연령불가)\n"; return outcome; }
		
		// The reservation is written only after both checks pass.
		db.Reserve(userID, itemID);
		outcome = "성공적으로 예약되었습니다.\n";
		return outcome;
	}
	
	/** 데이터베이스에서 고객의 정보를 얻어오기 위한 메소드 */
	public void getUserInfo(String id) {
		user = db.getCustomer(id);
	}
	/** 데이터베이스에서 상품의 정보를 얻어오기 위한 메소드 */
	public void getItemInfo(String id) {
		item = db.getItem(id);
	}
}
