/** 상품 등록을 담당하는 Class */
class ItemManager {
	/** 데이터베이스 담당 클래스 */
	DBManager db = new DBManager();
	/** 상품 타입 클래스 */
	Item item;
	/** 상품 생성 팩토리 */
	FactoryItem factoryItem = new FactoryItem();
	
	public ItemManager() {}
	
	/** 상품생성 */
	public String createItem(String type, String range) {
	    // The factory's item is kept in the item field and replaced on each call.
	    item = factoryItem.CreationItem(type, range);
		// The database assigns the id and returns it, and that id goes into the message.
		int id = db.createItem(item); 
		String outcome = id + "번으로 상품이 생성되었습니다.\n";	
		return outcome;
	}	
	
	/** 상품 삭제 */
	public String deleteItem(String id) {	    
	    // The id string is passed on as typed, and the same message is returned whatever the
	    // database call does.
	    db.deleteItem(id);
		String outcome = id + "번 상품을 제겅하였습니다..\n";	
		return outcome;
	}
	
	/** 상품의 정보를 수정한다. */
	public void ModifyItem(ModifyItem mi) {
		db.modifyItem(mi);	
	}
	
	/** 데이터베이스에서 상품의 정보를 불러온다 */
	public Item getItemInformation(String id) {
		return db.getItem(id);
	}
}
