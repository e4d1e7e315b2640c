/*
 * Shows a one-column AWT window with a single customer ID field and a confirm button that only
 * hides the window. ShowFrame clears the field before showing it, and the caller reads customerID
 * after confirm.
 */
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteCustomer {
	Frame mf = new Frame(); // 고객삭제 frame

	public TextField customerID; // 고객 id

	Button confirm;

	public DeleteCustomer() {
		mf.setLayout(new GridLayout(0, 1));

		mf.add(new Label("고객 ID :"));
		customerID = new TextField();
		mf.add(customerID); // 고객 id 객체

		confirm = new Button("확인");
		mf.add(confirm);

		// 버튼 눌림에 대한 동작 정의
		confirm.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				HideFrame();
			}
		});

		mf.setSize(100, 100);
	}

	public void ShowFrame() { // 고객삭제frame 보여지게
		customerID.setText("");

		mf.setVisible(true);
	}

	/**
	 * Clears the ID without changing whether the window is shown.
	 */
	public void SetText() {
		customerID.setText("");
	}

	public void HideFrame() { // 고객삭제 frame 안보이게
		mf.setVisible(false);
	}
}
