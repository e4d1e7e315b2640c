/*
 * Drives the rental program through its own menus and checks the outcome both in the text it
 * appends to the main window and in the rows of a local MySQL database. Each helper clicks a menu
 * item, fills that job's dialog fields and then calls the main window's focus listener, which is
 * the point where the job runs and writes its result. All tests share one program instance, built
 * once. Each test makes its own customers and items and reads their ids back out of the creation
 * text, so no test needs rows that another test made.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;

/** Each job is run as the user runs it: a menu click, the dialog's fields, then focus back on the main window. */
public class RentEveryTest {
	/**
	 * Shared by every test; its dialogs are reached through the fields cc, ci, rt, rv, ri, dc, di,
	 * gi and mi.
	 */
	static RentEvery app;

	@BeforeClass
	public static void open() {
		app = new RentEvery();
		app.setListener();
	}

	static void click(MenuItem menu) {
		// MenuItem.dispatchEvent hands the event to the item's action listeners on this thread, so
		// the job's dialog fields can be filled straight after.
		menu.dispatchEvent(new ActionEvent(menu, ActionEvent.ACTION_PERFORMED, ""));
	}

	/** Gives focus back to the main window and returns what the chosen job appended. */
	static String focus() {
		// The length before the job runs marks where its output starts: if the area holds 40
		// characters and the job adds "17번으로 생성되었습니다.\n", substring(40) returns only that line.
		int from = app.xTextArea.getText().length();
		// The listener gets a null event, so it is called without reading its argument.
		app.getFocusListeners()[0].focusGained(null);
		return app.xTextArea.getText().substring(from);
	}

	/** Runs one statement on a row id; a select gives its first row as comma-separated text. */
	static String db(String sql, String id) throws Exception {
		// Each call opens and closes its own connection through try-with-resources.
		try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/RentalDatabase", "", "");
				PreparedStatement ps = con.prepareStatement(sql)) {
			// Every statement passed in has exactly one placeholder, which takes the row id.
			ps.setString(1, id);
			// execute returns false for an update, so updates such as the date shift in the
			// late-return test give null.
			if (!ps.execute()) return null;
			ResultSet rs = ps.getResultSet();
			// A missing row gives null, which the delete tests check with assertNull.
			if (!rs.next()) return null;
			String row = rs.getString(1);
			// An SQL NULL comes back from getString as null and is joined as the text "null",
			// giving rows such as "No,null,null".
			for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) row += "," + rs.getString(i);
			return row;
		}
	}

	static String idOf(String outcome) {
		// The id is the text before the first '번', so "17번으로 ..." gives "17". Without a '번',
		// indexOf returns -1 and substring throws, which fails the test.
		return outcome.substring(0, outcome.indexOf('번'));
	}

	/**
	 * Address and phone are fixed, and the text the job appends is returned.
	 */
	static String customer(String name, String type, String range) {
		click(app.miCreateCustomer);
		app.cc.customerName.setText(name);
		app.cc.customerAddr.setText("서울시 중구");
		app.cc.customerPhone.setText("010-1234-5678");
		app.cc.customerType.setText(type);
		app.cc.customerRange.setText(range);
		return focus();
	}

	static String item(String type, String range) {
		click(app.miCreateItem);
		app.ci.itemType.setText(type);
		app.ci.itemRange.setText(range);
		return focus();
	}

	static String rent(String customer, String item) {
		click(app.miRent);
		app.rt.CustomID.setText(customer);
		app.rt.ItemID.setText(item);
		return focus();
	}

	static String reserve(String customer, String item) {
		click(app.miReserveItem);
		app.rv.CustomID.setText(customer);
		app.rv.ItemID.setText(item);
		return focus();
	}

	static String giveBack(String item) {
		click(app.miReturn);
		app.ri.itemID.setText(item);
		return focus();
	}

	@Test
	public void createCustomerStoresKoreanText() throws Exception {
		String outcome = customer("홍길동", "General", "adult");
		String id = idOf(outcome);
		assertEquals(id + "번으로 생성되었습니다.\n", outcome);
		assertEquals("홍길동,서울시 중구,010-1234-5678,General,adult",
				db("select name, address, phone, type, `range` from customer where id=?", id));
		// A second focus with no menu click appends nothing, so a finished job does not run again.
		assertEquals("", focus());
	}

	@Test
	public void deleteCustomerRemovesTheRow() throws Exception {
		String id = idOf(customer("김철수", "General", "adult"));
		click(app.miDeleteCustomer);
		app.dc.customerID.setText(id);
		assertEquals("감사합니다 성공적으로 삭제되었습니다.\n번 고객을 삭제했습니다\n", focus());
		assertNull(db("select id from customer where id=?", id));
	}

	@Test
	public void createItemAppliesEachTypesDefaults() throws Exception {
		// Each pair gives a type and its expected cost and rentRange. For example, Video is
		// expected to read back as "Video,1000,4,junior,No,No,New", with the range argument stored
		// as userRange.
		String[][] cases = { { "Video", "1000,4" }, { "Book", "500,4" }, { "Car", "10000,10" } };
		for (String[] c : cases) {
			String outcome = item(c[0], "junior");
			String id = idOf(outcome);
			assertEquals(id + "번으로 상품이 생성되었습니다.\n", outcome);
			assertEquals(c[0] + "," + c[1] + ",junior,No,No,New",
					db("select type, cost, rentRange, userRange, rentBool, reserveBool, state from item where id=?", id));
		}
	}

	@Test
	public void deleteItemRemovesTheRow() throws Exception {
		String id = idOf(item("Book", "child"));
		click(app.miDeleteItem);
		app.di.itemID.setText(id);
		assertEquals("감사합니다 " + id + "번 상품을 삭제했습니다\n", focus());
		assertNull(db("select id from item where id=?", id));
	}

	@Test
	public void modifyItemPrefillsTheFormAndSavesIt() throws Exception {
		String id = idOf(item("Book", "child"));
		click(app.miModifyItem);
		app.gi.itemID.setText(id);
		// The first focus only looks the item up and fills the modify form, appending nothing. The
		// second focus saves the edited fields.
		assertEquals("", focus());
		assertEquals("Book,child,New", app.mi.itemType.getText() + "," + app.mi.itemRange.getText() + ","
				+ app.mi.itemState.getText());
		app.mi.itemRange.setText("adult");
		app.mi.itemState.setText("Old");
		assertEquals("성공적으로 수정하였습니다.\n", focus());
		assertEquals("Book,adult,Old", db("select type, userRange, state from item where id=?", id));
	}

	@Test
	public void rentMarksTheItemAndCharges() throws Exception {
		String customer = idOf(customer("이영희", "General", "adult"));
		String id = idOf(item("Video", "adult"));
		assertEquals("고객님께서는 " + id + "번 상품을 대여하셨습니다. 대여료는 1000.0입니다.", rent(customer, id));
		assertEquals("Yes," + customer + "," + LocalDate.now(),
				db("select rentBool, rentUserID, rentDate from item where id=?", id));
		// Id "0" matches no row, so both lookups return null.
		assertNull(app.tm.rentMgr.db.getCustomer("0"));
		assertNull(app.tm.rentMgr.db.getItem("0"));
	}

	@Test
	public void returnClearsTheRental() throws Exception {
		String customer = idOf(customer("박민수", "General", "adult"));
		String id = idOf(item("Book", "adult"));
		rent(customer, id);
		// An on-time return appends the text "null".
		assertEquals("null", giveBack(id));
		assertEquals("No,null,null", db("select rentBool, rentUserID, rentDate from item where id=?", id));
	}

	@Test
	public void reserveMarksTheItem() throws Exception {
		String customer = idOf(customer("최지우", "General", "junior"));
		String id = idOf(item("Car", "junior"));
		assertEquals("성공적으로 예약되었습니다.\n", reserve(customer, id));
		assertEquals("Yes," + customer, db("select reserveBool, reserveUserID from item where id=?", id));
		// Reserving item "0" fails and returns the failure text.
		assertEquals("예약에 실패했습니다.\n", app.tm.reserveMgr.db.Reserve(customer, "0"));
	}

	@Test
	public void exitAndClosingTheWindowEndTheProgram() {
		// Every permission is allowed except exit, which is turned into a SecurityException. A
		// System.exit call then surfaces inside assertThrows instead of ending the test JVM.
		SecurityManager noExit = new SecurityManager() {
			public void checkPermission(Permission perm) {}
			public void checkExit(int status) { throw new SecurityException("exit " + status); }
		};
		System.setSecurityManager(noExit);
		try {
			assertThrows(SecurityException.class, () -> click(app.miExit));
			assertThrows(SecurityException.class,
					() -> app.dispatchEvent(new WindowEvent(app, WindowEvent.WINDOW_CLOSING)));
		} finally {
			// Cleared in finally so the exit-blocking manager never outlives this test.
			System.setSecurityManager(null);
		}
	}

	@Test
	public void rentRefusesRentedReservedAndUnderageCases() throws Exception {
		String adult = idOf(customer("성인", "General", "adult"));
		String junior = idOf(customer("청소년", "General", "junior"));
		String child = idOf(customer("어린이", "General", "child"));
		String rented = idOf(item("Video", "child"));
		rent(adult, rented);
		// The item is already rented by the adult, so the junior is refused.
		assertEquals("대여중인 상품입니다.\n", rent(junior, rented));

		String reserved = idOf(item("Video", "child"));
		reserve(junior, reserved);
		// Reserved by the junior, so the adult is refused, while the junior, who holds the
		// reservation, can rent it.
		assertEquals("다른 고객께서 예약하셨습니다.\n", rent(adult, reserved));
		assertEquals("고객님께서는 " + reserved + "번 상품을 대여하셨습니다. 대여료는 1000.0입니다.", rent(junior, reserved));
		// Renting by the reserving customer clears the reservation fields.
		assertEquals("No,null", db("select reserveBool, reserveUserID from item where id=?", reserved));

		String refused = "고객님께서 대여할수 없는 상품입니다.(연령불가)\n";
		// The refusal is checked both ways, junior against an adult item and child against a
		// junior item, and for reservations as well.
		assertEquals(refused, rent(junior, idOf(item("Video", "adult"))));
		assertEquals(refused, rent(child, idOf(item("Book", "junior"))));
		assertEquals(refused, reserve(child, idOf(item("Car", "junior"))));
	}

	@Test
	public void studentPaysNineTenths() {
		String student = idOf(customer("학생", "Student", "adult"));
		String id = idOf(item("Video", "adult"));
		// A Student is charged 900.0, which is nine tenths of the Video's 1000.
		assertEquals("고객님께서는 " + id + "번 상품을 대여하셨습니다. 대여료는 900.0입니다.", rent(student, id));
	}

	@Test
	public void reserveRefusesAReservedItem() {
		String first = idOf(customer("첫째", "General", "adult"));
		String second = idOf(customer("둘째", "General", "adult"));
		String id = idOf(item("Book", "adult"));
		reserve(first, id);
		assertEquals("이미 예약된 상품입니다. 예약하실수가 없습니다.\n", reserve(second, id));
	}

	@Test
	public void lateReturnReportsDaysAndFee() throws Exception {
		String customer = idOf(customer("연체자", "General", "adult"));
		String id = idOf(item("Video", "adult"));
		rent(customer, id);
		// Moves the rent date 10 days back so the return is late.
		db("update item set rentDate = rentDate - interval 10 day where id=?", id);
		// The expected fee of 600 is 6 days at 100 per day.
		assertEquals("고객님께서는 6일 연체하셨습니다. 연체료는 600입니다.\n", giveBack(id));
		// calOverCost, given today's date, is expected to give the same 600.0 for the rent
		// manager's current item.
		assertEquals(600.0, app.tm.rentMgr.item.calOverCost(java.sql.Date.valueOf(LocalDate.now())), 0);
	}
}
