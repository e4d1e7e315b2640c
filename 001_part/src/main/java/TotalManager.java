/**
 * TotalMgr 클래스는 대여, 반납, 예약 등의 기본 기능들과
 * 고객, 상품 등등을 손쉽게 관리 할 수 있도록 도와주는 클래스입니다.
 */
public class TotalManager { //통합적인 매니저
	/**
	 * Each manager is created once per TotalManager, so every call made through this object shares
	 * the same manager instances and any state they hold.
	 */
	ItemManager itemMgr = new ItemManager(); //각각의 매니저를 생성합니다.
	RentManager rentMgr = new RentManager();
	ReserveManager reserveMgr = new ReserveManager();
	CustomerManager customerMgr = new CustomerManager();
	/**
	 * getItemInformation(String) reads through db.
	 */
	DBManager db = new DBManager(); //기초 DB
	/**
	 * Rental 메소드는 rt 객체로부터 ID를 얻어내어 RentManager를 이용하여 대여를 시도합니다.
	 *
	 * @param rt 현재 대여 시도 중인 Rental 클래스의 객체를 입력받아서 메소드를 수행합니다.
	 * @return 대여상황에 대한 메시지를 반환합니다.
	 */
	public String Rental(Rental rt){ //대여하기
		// The form fields are read at call time and passed on as raw text, with no trimming or
		// empty check at this level.
		String userID=rt.CustomID.getText(); //회원의 ID 본인인증입니다.
		String itemID=rt.ItemID.getText(); //빌리고자하는 Item의 ID입니다.
		String outcome= rentMgr.Rental(userID, itemID); //대여 시도를 결정합니다.
		return outcome; //대여 결과를 반환합니다.
	}
	/**
	 * ReturnItem 메소드는 ri 객체로부터 itemID를 얻어내어 RentManager를 이용하여 반납을 시도합니다.
	 *
	 * @param ri 현재 반납 시도 중인 ReturnItem 클래스의 객체를 입력받아서 메소드를 수행합니다.
	 * @return 반납상황에 대한 메시지를 반환합니다.
	 */
	public String ReturnItem(ReturnItem ri){ //반납하기
		// Only the item ID is read, so a return needs no customer ID.
		String itemID=ri.itemID.getText(); //회수 할 물품의 ID 반납주체는 회원이 아닙니다.
		String outcome= rentMgr.ReturnItem(itemID); //물품에 대한 정보를 파악하여 반납 절차에 따라 반납을 진행합니다.
		return outcome; //반납 결과를 반환합니다.
	}
	/**
	 * CreateCustomer 메소드는 cc 객체로부터 얻은 정보를 토대로 CustomerManager로 고객을 생성합니다.
	 *
	 * @param cc 정보를 받을 대상에 대한 CreateCustomer 객체로부터 정보를 얻습니다.
	 * @return 고객 생성 결과에 대한 String 값을 반환합니다.
	 */
	public String CreateCustomer(CreateCustomer cc){ //회원 생성하기
		String name=cc.customerName.getText();//고객의 이름입니다,
		String addr=cc.customerAddr.getText();//고객의 주소를 나타냅니다.
		String phone=cc.customerPhone.getText();//고객의 전화번호를 나태냅니다.
		String type=cc.customerType.getText();//고객의 신분을 나타냅니다.
		String range=cc.customerRange.getText();//회원의 고객 등급을 나타냅니다.
		// The arguments go in the order name, address, phone, type, range, and this order must
		// match the createCustomer parameters.
		String outcome=customerMgr.createCustomer(name, addr, phone, type, range); //정보가 담긴 String객체를 받아 고객을 생성합니다.
		return outcome; //고객 생성 결과를 반환합니다.

	}
	/**
	 * DeleteCustomer 메소드는 dc 객체로부터 얻은 정보를 토대로 CustomerManager로 고객을 삭제합니다.
	 * 
	 * @param dc 정보를 받을 대상에 대한 DeleteCustomer 객체로부터 정보를 얻습니다.
	 * @return 고객 삭제 결과에 대한 String 값을 반환합니다.
	 */
	public String DeleteCustomer(DeleteCustomer dc){ //회원을 삭제합니다.
		String id=dc.customerID.getText(); // 고객 삭제에 필요한 객체 ID값입니다.
		// The number in the message comes from the return value of deleteCustomer, not from the
		// typed ID. For example, a return of "12" gives "감사합니다 12번 고객을 삭제했습니다" followed by a
		// newline.
		String outcome=new StringBuffer("감사합니다 ").append(customerMgr.deleteCustomer(id)).append("번 고객을 삭제했습니다\n").toString(); // 삭제 결과를 담아 삭제하였다는 것을 알리는 outcome 변수를 만듭니다.
		return outcome;
	}
	/**
	 * CreateItem 메소드는 ci 객체로부터 얻은 정보를 토대로 ItemManager로 상품을 생성합니다.
	 * 
	 * @param ci 정보를 받을 대상에 대한 CreateItem 객체로부터 정보를 얻습니다.
	 * @return 상품 생성 결과에 대한 String 값을 반환합니다.
	 */
	public String CreateItem(CreateItem ci){ //상품을 생성합니다.
		String range=ci.itemRange.getText(); //상품 등급에 대한 정보를 얻습니다.
		String type=ci.itemType.getText(); //상품 종류에 대한 정보를 얻습니다.
		
		// Type is passed before range, even though range is read first.
		String outcome=itemMgr.createItem(type, range); //상품 발생 결과를 형성합니다.
		
		
		return outcome; //받은 정보를 토대로 상품 생성 결과를 반환합니다.
	}
	/**
	 * DeleteItem 메소드는 di 객체로부터 얻은 정보를 토대로 itemMgr로 상품을 삭제합니다.
	 * 
	 * @param di 정보를 받을 대상에 대한 DeleteItem 객체로부터 정보를 얻습니다.
	 * @return 상품 삭제 결과에 대한 String 값을 반환합니다.
	 */
	public String DeleteItem(DeleteItem di){ //상품 삭제
		String id=di.itemID.getText(); //삭제하고자 하는 상품의 id를 얻습니다.
		itemMgr.deleteItem(id); //삭제 과정을 진행합니다.
		// The message repeats the typed ID and does not use any result from deleteItem. For
		// example, an ID of "7" gives "감사합니다 7번 상품을 삭제했습니다" followed by a newline.
		String outcome=new StringBuffer("감사합니다 ").append(id).append("번 상품을 삭제했습니다\n").toString(); //받은 정보로부터 삭제가 완료되었다는 정보를 담은 outcome을 반환합니다.
		return outcome;
	}
	/**
	 * GetItemInformation 메소드는 gi 객체로부터 얻은 정보를 토대로 itemMgr로 상품의 정보를 얻습니다.
	 * 
	 * @param gi 정보를 받을 대상에 대한 GetItemID 객체로부터 정보를 얻습니다.
	 * @return 대상 상품의 Item 정보를 반환합니다.
	 * 
	 */
	public Item GetItemInformation(GetItemID gi){ //아이템의 정보를 추출해냅니다.
		String id=gi.itemID.getText(); //필요한 상품의 아이디를 얻습니다.
		// This lookup goes through ItemManager, while getItemInformation(String) reads from db.
		return itemMgr.getItemInformation(id); //해당 id의 정보를 반환합니다.
	}
	/**
	 * ModifyItem 메소드는 mi 객체로부터 얻은 정보를 토대로 itemMgr로 상품의 정보를 수정합니다.
	 * 
	 * @param mi 정보를 받을 대상에 대한 ModifyItem객체로부터 정보를 얻습니다.
	 * @return 상품에 대한 정보를 수정하였음을 알리는 결과값을 반환합니다.
	 */
	public String ModifyItem(ModifyItem mi){ //상품의 정보를 바꿉니다.
		
		// The whole form object is passed to ItemManager, and the fixed success text below is
		// returned without any check of the outcome.
		itemMgr.ModifyItem(mi); //itemMgr에 수정 기능에 대한 정보를 입력합니다.
		return "성공적으로 수정하였습니다.\n"; //수정 결과를 반환합니다.
	}
	/**
	 * Reserve 메소드는 Reserve 객체로부터 얻은 정보를 토대로 reserveMgr로 예약상황을 시도합니다.
	 * 
	 * @param rv 예약을 시도하는 대상에 대한 Reserve 객체입니다.
	 * @return 예약에 대한 결과를 반환합니다.
	 */
	public String Reserve(Reserve rv){ //상품을 예약하는 과정입니다.
		String userID=rv.CustomID.getText(); //예약시도에 대한 고객의 아이디 정보를 얻습니다.
		String itemID=rv.ItemID.getText(); // 예약에 사용될 상품의 아이디 정보를 얻습니다.
		String outcome=reserveMgr.Reserve(userID, itemID); //예약 시도에 대한 예약의 결과값을 outcome 변수에 담습니다.
		return outcome; //예약의 결과값을 반환합니다.
	}
	/**
	 * getItemInformation 메소드는 db를 이용하여 제품의 정보를 반환합니다.
	 * 
	 * @param id 제품의 id값을 받습니다, 
	 * @return db로부터 받은 id에 적합한 상품의 정보를 반환합니다.
	 */
	public Item getItemInformation(String id){ //DB를 통해서 아이템의 주요 정보를 봅니다.
		
		// This reads from db directly and does not go through itemMgr.
		return db.getItem(id); //해당 상품의 정보를 반환합니다.
	}

}
