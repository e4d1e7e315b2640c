/*
 * Builds a one-column AWT form for a new item's type and age range, with a confirm button.
 * ShowFrame clears both fields and shows the window, and confirm only hides it. The caller then
 * reads itemType and itemRange.
 */
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateItem {
	Frame mf = new Frame();

	public TextField itemName;

	public TextField itemType;

	public TextField itemRange;

	Button confirm;

	public CreateItem() {
		mf.setLayout(new GridLayout(0, 1));

		mf.add(new Label("상품명(Video, Book, Car) :"));
		itemType = new TextField();
		mf.add(itemType); // 상품명 객체

		// 상품 등급 입력
		mf.add(new Label("등급(adult, junior, child) :"));
		itemRange = new TextField();
		mf.add(itemRange); // 상품등급 객체

		confirm = new Button("확인");
		mf.add(confirm); // 확인

		// Hiding leaves the typed text in place for the caller to read.
		confirm.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				HideFrame(); // 창 닫기
			}
		});

		mf.setSize(300, 100); // 창 크기
	}

	public void ShowFrame() { // create item
		itemType.setText("");
		itemRange.setText("");

		mf.setVisible(true);
	}

	/**
	 * Clears both fields like ShowFrame but leaves the window's visibility unchanged.
	 */
	public void SetText() {
		itemType.setText("");
		itemRange.setText("");
	}

	public void HideFrame() {
		mf.setVisible(false);
	}
}
