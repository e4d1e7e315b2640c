/*
 * The main window of the rental system: a menu bar above a text area that collects the result of
 * each action. Each menu item records a key in SelectType and opens its input dialog. When the
 * main window or its text area gains focus again, MyFocusListener uses that key to pick the
 * action once, which passes the dialog to TotalManager and appends the returned message. Editing an
 * item takes two steps: GetItemID asks for an id, then ShowItemInfomation switches the key to
 * ModifyItem and opens the edit form. setListener must be called after construction, as main does.
 */
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Rental System의 UI를 담당하는 class */
public class RentEvery extends Frame { 
	/** UI 컴포넌트 생성 */
	/** Frame */
	Frame mf;
	/** 대여 매뉴바 */
	MenuBar xMenuBar;
	/** 메뉴 */
	Menu menu;
	/** 아이템이 추가되는 곳 */
	MenuItem miRent;
	/**
	 * Each menu item is created in setupMenuBar and given its handler in setListener.
	 */
	MenuItem miReturn;
	MenuItem miCreateCustomer;
	MenuItem miDeleteCustomer;
	MenuItem miCreateItem;
	MenuItem miDeleteItem;
	MenuItem miModifyItem;
	MenuItem miReserveItem;
	MenuItem miExit;
	/** 극단적으로 필요한 Focus연산을 하기 위한 변수 */
	String SelectType = null;
	/** 결과를 출력하는 TextArea */
	TextArea xTextArea;
	
	/** Frame을 띄우는 클래스들 */
	Rental rt = new Rental();
	/**
	 * The dialogs are built once with the window and reused on every menu click, so each keeps its
	 * last typed values until its ShowFrame runs again.
	 */
	Reserve rv = new Reserve();
	ReturnItem ri = new ReturnItem();
	CreateCustomer cc = new CreateCustomer();
	DeleteCustomer dc = new DeleteCustomer();
	CreateItem ci = new CreateItem();
	DeleteItem di = new DeleteItem();
	GetItemID gi = new GetItemID();
	ModifyItem mi = new ModifyItem();

	/** RentManager, CustomerManager, ItemManager 클래스를 다양하게 이용하는 TotalManager클랙스 */
	TotalManager tm = new TotalManager();
	
	DBManager manager = new DBManager();
	
	/** manager 클래스들 */
    ItemManager itemMgr;
    RentManager rentMgr;
    ReserveManager reserveMgr;
    CustomerManager customerMgr;
    
    /** FocusListener이며 필요시 사용되는 클래스 */
	class MyFocusListener implements FocusListener {
        public void focusGained(FocusEvent fe) {
            // A null key means no menu action is waiting, so focus changes do nothing.
            if(SelectType != null){
        	    // The key is cleared before the action runs, so each menu choice runs once.
        	    String type = SelectType;
        	    SelectType = null;
        	    // The key strings here must match the ones set in setListener and
        	    // ShowItemInfomation exactly, or the action never runs.
        	    if(type.equals("Rental")) Rental();
        	    else if(type.equals("ReturnItem")) ReturnItem();
        	    else if(type.equals("Reserve")) Reserve();
        	    else if(type.equals("CreateCustomer")) CreateCustomer();
        	    else if(type.equals("DeleteCustomer")) DeleteCustomer();
        	    else if(type.equals("CreateItem")) CreateItem();
        	    else if(type.equals("DeleteItem")) DeleteItem();
        	    else if(type.equals("ModifyItem")) ModifyItem();
        	    else if(type.equals("GetItemID")) ShowItemInfomation();
            }
        }
        /**
         * Losing focus needs no handling; only regaining it triggers work.
         */
        public void focusLost(FocusEvent fe) {
        }
    }    
	
	/** RentEvery클래스의 생성자 */
	public RentEvery() {
		/** RentEvery의 TextArea를 생성하여 컴포넌트들을 배치한다. */
		xTextArea = new TextArea();
	    // BorderLayout lets the text area take the whole centre of the window.
	    setLayout(new BorderLayout(0,0));
	    // The menu bar is built before the text area is added, and the menu items it creates must
	    // exist before setListener runs.
	    setupMenuBar();
	    // The text area is the only place where results appear, because each action appends its
	    // message here.
	    add(xTextArea, BorderLayout.CENTER);

	    /** 초기에는 어떠한 선택도 하지 않음을 가리킨다. */
        SelectType = null;

        /** 필요시 Focus 연산을 위해수행하는 변수 사용 */
        MyFocusListener fl = new MyFocusListener();
        // The same listener is added to both the frame and the text area, so focus landing on
        // either one starts the chosen action.
        addFocusListener(fl);
        xTextArea.addFocusListener(fl);
	}
	
	/** 메뉴바를 생성하여 각 기능에 맞게 구성한다. */
	private void setupMenuBar() {
	    // The menu field is reused for each menu in turn; only the items are kept in their own
	    // fields.
	    xMenuBar = new MenuBar();

	    /** 대여업무 */
	    menu = new Menu("대여업무");
	    // Rent and return share one menu.
	    miRent = new MenuItem("대여");
	    miReturn = new MenuItem("반납");
	    menu.add(miRent);
	    menu.add(miReturn);
	    xMenuBar.add(menu);

	    /** 고객관리 */
	    menu = new Menu("고객관리");
	    // Customer registration and deletion.
	    miCreateCustomer = new MenuItem("고객등록");
	    menu.add(miCreateCustomer);
	    miDeleteCustomer = new MenuItem("고객삭제");
	    menu.add(miDeleteCustomer);
	    xMenuBar.add(menu);

	    /** 품목관리 */
	    menu = new Menu("품목관리");
	    // Item create, delete and modify; modify opens the id dialog first.
	    miCreateItem = new MenuItem("상품등록");
	    menu.add(miCreateItem);
	    miDeleteItem = new MenuItem("상품삭제");
	    menu.add(miDeleteItem);
	    miModifyItem = new MenuItem("상품수정");
	    menu.add(miModifyItem);
	    xMenuBar.add(menu);

	    /** 예약관리 */
	    menu = new Menu("예약관리");
	    // Reservation has its own menu.
	    miReserveItem = new MenuItem("상품예약");
	    menu.add(miReserveItem);
	    xMenuBar.add(menu);

	    /** 현재 구현되지 않은 부분들 */
	    /** 연체관리 */
	    menu = new Menu("연체관리");
	    // This menu and the search menu below are added with no items.
	    xMenuBar.add(menu);
	    /** 검색 */
	    menu = new Menu("검색");
	    xMenuBar.add(menu);

	    /** 종료 */
	    menu = new Menu("종료");
	    // Exit ends the program through its handler in setListener.
	    miExit = new MenuItem("Exit");
	    menu.add(miExit);
	    xMenuBar.add(menu);

	    // Attaches the finished bar to this frame.
	    setMenuBar(xMenuBar);
	}
	
	
	/** 메뉴바에서 아이템 클릭 시 이벤트 처리 메소드 */
	public void setListener() {
		/** 대여 아이템 클릭 이벤트 처리 */
	    miRent.addActionListener(new ActionListener() 
	        { public void  actionPerformed(ActionEvent ae) {SelectType = new String("Rental"); rt.ShowFrame(); } });
	   
	    /** 반납 아이템 클릭 이벤트 처리 */
	    miReturn.addActionListener(new ActionListener() 
	        { public void  actionPerformed(ActionEvent ae) {SelectType = new String("ReturnItem");ri.ShowFrame(); } });

	    /** 고객등록 아이템 클릭 이벤트 처리 */
	    miCreateCustomer.addActionListener(new ActionListener() 
	        { public void  actionPerformed(ActionEvent ae) {SelectType = new String("CreateCustomer");cc.ShowFrame(); } });

	    /** 고객삭제 아이템 클릭 이벤트 처리 */
	    miDeleteCustomer.addActionListener(new ActionListener() 
	        { public void  actionPerformed(ActionEvent ae) {SelectType = new String("DeleteCustomer");dc.ShowFrame(); } });
	    
	    /** 상품등록 아이템 클릭 이벤트 처리 */
	    miCreateItem.addActionListener(new ActionListener() 
	        { public void  actionPerformed(ActionEvent ae) {SelectType = new String("CreateItem"); ci.ShowFrame(); } });
	    
	    /** 상품삭제 아이템 클릭 이벤트 처리 */
	    miDeleteItem.addActionListener(new ActionListener() 
	        { public void  actionPerformed(ActionEvent ae) {SelectType = new String("DeleteItem");di.ShowFrame(); } });

	    /** 상품수정 아이템 클릭 이벤트 처리 */
	    miModifyItem.addActionListener(new ActionListener() 
	        { public void  actionPerformed(ActionEvent ae) {SelectType = new String("GetItemID");gi.ShowFrame(); } });

	    /** 상품예약 아이템 클릭 이벤트 처리 */
	    miReserveItem.addActionListener(new ActionListener() 
	        { public void  actionPerformed(ActionEvent ae) {SelectType = new String("Reserve"); rv.ShowFrame(); } });

        /** 종료 아이템 클릭 이벤트 처리 */
        miExit.addActionListener(new ActionListener() 
        	{ public void  actionPerformed(ActionEvent ae) {System.exit(0); } });

        // Closing the window ends the process the same way as the Exit menu item.
        addWindowListener(new WindowAdapter() 
            { public void windowClosing(WindowEvent we) { System.exit(0); } });	    
	}
	
	/** 대여 로직 */
	public void Rental() {
		// Renting calls the rent manager with the two text values directly, while the other
		// actions hand their dialog to TotalManager.
		String outcome = tm.rentMgr.Rental(rt.CustomID.getText(), rt.ItemID.getText());
		xTextArea.append(outcome);
	}
	/** 반납 로직 */
	public void ReturnItem() {
		// Each action appends the returned text as is; a null outcome is appended as the text
		// "null".
		String outcome = tm.ReturnItem(ri);
		xTextArea.append(outcome);
	}
	/** 고객 생성 로직 */
	public void CreateCustomer() {
		String outcome = tm.CreateCustomer(cc);
		xTextArea.append(outcome);
	}
	/** 고객 삭제 로직 */
	public void DeleteCustomer() {
		String outcome = tm.DeleteCustomer(dc);
		xTextArea.append(outcome);
	}
	/** 상품 생성 로직 */
	public void CreateItem() {
		String outcome = tm.CreateItem(ci);
		xTextArea.append(outcome);
	}
	/** 상품 삭제 로직 */
	public void DeleteItem() {
		String outcome = tm.DeleteItem(di);
		xTextArea.append(outcome);
	}
	
	/** 상품 정보 수정 Textfiled에 보여주기 위한 로직 */
	public void ShowItemInfomation() {
		// The key switches to ModifyItem before the form opens, so the next focus gain saves the
		// edit rather than reloading the item.
		SelectType = new String("ModifyItem");
		// The item is looked up from the id typed into the GetItemID dialog, and the same id text
		// goes into the hidden field of the edit form.
		mi.ShowFrame(tm.GetItemInformation(gi), gi.itemID.getText());
	}
	/** 상품 정보 수정 로직 */
	public void ModifyItem() {
		String outcome = tm.ModifyItem(mi);
		xTextArea.append(outcome);
	}
	/** 상품 예약 로직 */
	public void Reserve() {
		String outcome = tm.Reserve(rv);
		xTextArea.append(outcome);
	}
	
	/** main 메소드 */
	public static void main(String[] args) {
		 // The window is built first, then handlers are attached, then it is sized and shown,
		 // because the menu items must exist before setListener runs.
		 RentEvery rent = new RentEvery();
        rent.setListener();
        rent.setSize(600, 400);
        rent.setVisible(true);
	}
	
}
