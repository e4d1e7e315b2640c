/*
 * A window for editing an item's type, grade and state, laid out as a single column of labels,
 * text fields and a confirm button. ShowFrame fills the fields from an Item and its id and then
 * shows the window. Confirm only hides the window, and the public fields are read by other code
 * afterwards.
 */
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 상품의 정보를 수정하는 UI 클래스 */
public class ModifyItem {
	/** UI컴포넌트 초기화 */
	Frame mf = new Frame();
	/** 상품의 Type */
	public TextField itemType;
	/** 상품의 등급 */
	public TextField itemRange;
	/** 상품의 상태 */
	public TextField itemState;
	/** 상품의 아이디 */
	public TextField itemID;
	Button confirm; 
	
	public ModifyItem() {
		//GridLayout생성하여 배치
	    mf.setLayout(new GridLayout(0,1)); 
	    
		//상품의 Type
	    mf.add(new Label("상품명(Video, Book, Car) :"));
		itemType = new TextField();
		mf.add(itemType);
		
		//등급
	    mf.add(new Label("등급(adult, junior, child) :"));
		itemRange = new TextField();
		mf.add(itemRange);
		
		//상품의 상태
	    mf.add(new Label("상태(New, Old, Regular) :"));
		itemState = new TextField();
		mf.add(itemState);
		
		confirm = new Button("확인");
		mf.add(confirm);
		
		// This field is never added to the frame, so it holds the item id out of sight for whoever
		// reads the form.
		itemID = new TextField();
		
		// Confirm only hides the frame; saving the edited values is left to the code that reads
		// these fields.
		confirm.addActionListener(new ActionListener() 
		              { public void actionPerformed(ActionEvent ae) { HideFrame(); } });

		mf.setSize(300,200);
	}

	/** 정보가 입력된 후 Frame을 보여주는 메소드 */
	public void ShowFrame(Item item, String id) {
		SetText(item, id); 
		mf.setVisible(true);
	}

	/** 수정하고자 하는 곳의 정보를 setText한다. */
	public void SetText(Item item, String id) {
		// The item must be non-null, or the first getter call throws.
		itemType.setText(item.getType());
		itemRange.setText(item.getUserRange());
		itemState.setText(item.getState());
		itemID.setText(id);
	}
	
	/** 정보입력 후 Frame을 숨기는 메소드 */
	public void HideFrame() { mf.setVisible(false); }
}
