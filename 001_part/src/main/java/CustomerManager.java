/**
 * Passes customer creation and deletion to its own DBManager and returns status text. The create
 * message embeds the ID the database returned, and the delete message is fixed.
 */
class CustomerManager {
	DBManager db = new DBManager();

	public CustomerManager() {
	}

	public String createCustomer(String name, String addr, String phone,
			String type, String range) { // 고객생성
		int id;

		id = db.createCustomer(name, addr, phone, type, range);

		String outcome = id + "번으로 생성되었습니다.\n";
		return outcome;
	}

	public String deleteCustomer(String id) { // 고객삭제
		db.deleteCustomer(id);

		String outcome = "성공적으로 삭제되었습니다.\n";
		return outcome;
	}
}
