/*
 * A small window that asks for the id of an item being returned. ShowFrame clears the field and
 * shows the window, and confirm only hides it; the public itemID field is read afterwards by the
 * main window's return action.
 */
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 반납 UI 클래스 */
class ReturnItem {
	/** UI컴포넌트 초기화 */
	Frame mf = new Frame();
	/** 상품의 아이디 */
	public TextField itemID;
	/** 확인버튼 */
	Button confirm; 
	
	public ReturnItem() {
		/** GridLayout 생성하여 배치 */
	    mf.setLayout(new GridLayout(0,1)); 
	    
	    /** 상품 아이디 */
	    mf.add(new Label("상품 ID :"));
		// The only input field; other code reads it by name.
		itemID = new TextField();
		mf.add(itemID);
		
		confirm = new Button("확인");
		mf.add(confirm);
		
		// Hiding is all confirm does; the main window then regains focus and reads the input.
		confirm.addActionListener(new ActionListener() 
		              /** 확인 버튼 클릭 이벤트 */
		              { public void actionPerformed(ActionEvent ae) { HideFrame(); } });

		mf.setSize(100,100);
	}

	/** TextField를 비운 후 Frame을 보여주는 메소드 */
	public void ShowFrame() {
		// Clearing before showing stops the previous id from being reused.
		itemID.setText(""); 
		mf.setVisible(true);
	}

	/** TextField를 빈 문자열로 채운다. */
	public void SetText() {
		// Clears the field without changing visibility.
		itemID.setText(""); 
	}
	
	/** 정보입력 후 Frame을 숨기는 메소드 */
	public void HideFrame() { mf.setVisible(false); }
}
