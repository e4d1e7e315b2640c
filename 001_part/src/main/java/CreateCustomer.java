/*
 * Builds a one-column AWT form for a new customer's name, address, phone, age range and type, with
 * a confirm button at the bottom. ShowFrame clears all fields and shows the window. Confirm only
 * hides it, so the caller reads the public text fields afterwards.
 */
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateCustomer { // 고객 생성 클래스
	Frame mf = new Frame();

	public TextField customerName;

	public TextField customerAddr;

	public TextField customerPhone;

	public TextField customerRange;

	public TextField customerType;

	Button confirm;

	public CreateCustomer() { // 고객 생성 함수
		// Zero rows with one column stacks each label and field vertically, in the order they are
		// added.
		mf.setLayout(new GridLayout(0, 1)); // 형식

		// 고객 이름 입력
		mf.add(new Label("이름 :"));
		customerName = new TextField();
		mf.add(customerName); // 이름 객체

		// 고객 주소 입력
		mf.add(new Label("주소 :"));
		customerAddr = new TextField();
		mf.add(customerAddr); // 주소 객체

		// 고객 전화번호 입력
		mf.add(new Label("전화번호 :"));
		customerPhone = new TextField();
		mf.add(customerPhone); // 전화번호 객체

		// 고객 연령 입력
		mf.add(new Label("연령(adult, junior, child) :"));
		customerRange = new TextField();
		mf.add(customerRange); // 연령 객체

		// 고객 신분 입력
		mf.add(new Label("신분(General, Student) :"));
		customerType = new TextField();
		mf.add(customerType); // 신분 type

		confirm = new Button("확인");
		mf.add(confirm);

		// Hiding is the only action here, and the typed values stay in the fields until ShowFrame
		// clears them.
		confirm.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				HideFrame(); // 창 닫기
			}
		});

		mf.setSize(200, 300);
	}

	/**
	 * Clearing before showing keeps an earlier customer's entry from reappearing when the form is
	 * reused.
	 */
	public void ShowFrame() { // 고객 입력 화면
		customerName.setText("");
		customerAddr.setText("");
		customerPhone.setText("");
		customerRange.setText("");
		customerType.setText("");

		mf.setVisible(true);
	}

	public void HideFrame() {
		mf.setVisible(false); // 창이 안 보임
	}
}
