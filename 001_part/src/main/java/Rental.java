/*
 * A small window that collects a customer id and an item id for a rental. ShowFrame clears both
 * fields and shows the window, and confirm only hides it; the main window then reads the public
 * fields when it regains focus.
 */
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 대여 UI 클래스 */
class Rental {
	/** UI컴포넌트 초기화 */
	Frame mf = new Frame();
	/** 상품의 아이디 */
	TextField ItemID;
	/** 회원 아이디 */
	TextField CustomID;
	/** 확인버튼 */
	Button confirm; 
	
	public Rental() {
		/** GridLayout 생성하여 배치 */
	    mf.setLayout(new GridLayout(0,1)); 
	    
	    /** 회원 아이디 */
	    mf.add(new Label("고객ID :"));
		// Customer id comes first in the column, above the item id.
		CustomID = new TextField();
		mf.add(CustomID);
		
		/** 상품 아이디 */
	    mf.add(new Label("ItemID :"));
		// Other code reads this field by name to get the item to rent.
		ItemID = new TextField();
		mf.add(ItemID);
		confirm = new Button("확인");
		mf.add(confirm);
		
		// Hiding is all confirm does; the main window then regains focus and reads the input.
		confirm.addActionListener(new ActionListener() 
		              /** 확인 버튼 클릭 이벤트 */
		              { public void actionPerformed(ActionEvent ae) { HideFrame(); } });

		mf.setSize(200,200);
	}

	/** TextField를 비운 후 Frame을 보여주는 메소드 */
	public void ShowFrame() {
	    // Clearing before showing stops values from the previous rental from being reused.
	    CustomID.setText(""); 
		ItemID.setText(""); 
		mf.setVisible(true);
	}

	/** TextField를 빈 문자열로 채운다. */
	public void SetText() {
		// Clears the fields the same way ShowFrame does, but leaves visibility unchanged.
		CustomID.setText(""); 
		ItemID.setText(""); 
	}
	
	/** 정보입력 후 Frame을 숨기는 메소드 */
	public void HideFrame() { mf.setVisible(false); }
}
