/*
 * Shows a one-column AWT window with a single item ID field and a confirm button that only hides
 * it. ShowFrame clears the field first, and the caller reads itemID afterwards.
 */
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteItem {
	Frame mf = new Frame();

	public TextField itemID;

	Button confirm;

	public DeleteItem() {
		mf.setLayout(new GridLayout(0, 1));

		mf.add(new Label("상품 ID :"));
		itemID = new TextField();
		mf.add(itemID);

		confirm = new Button("확인");
		mf.add(confirm);

		confirm.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				HideFrame(); // frame 가리는 메소드
			}
		});

		mf.setSize(100, 100);
	}

	public void ShowFrame() {
		itemID.setText("");

		mf.setVisible(true);
	}

	/**
	 * Clears the ID without changing whether the window is shown.
	 */
	public void SetText() {
		itemID.setText("");
	}

	public void HideFrame() {
		mf.setVisible(false);
	}
}
