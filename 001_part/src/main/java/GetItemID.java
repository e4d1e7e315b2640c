/*
 * Shows a one-column AWT window asking for an item ID, with a confirm button that only hides the
 * window. ShowFrame clears the field before showing it, and the caller reads itemID after confirm.
 */
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class GetItemID {
	Frame mf = new Frame();

	public TextField itemID;

	Button confirm;

	public GetItemID() {
		mf.setLayout(new GridLayout(0, 1));

		mf.add(new Label("상품 ID :"));
		itemID = new TextField();
		mf.add(itemID);

		confirm = new Button("확인");
		mf.add(confirm);

		confirm.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				HideFrame();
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
