//팩토리패턴 - 타입에따라서 다양한 종류만들어 줌. 
public class FactoryItem {

	/**
	 * Kept between calls, so it holds the last item built.
	 */
	Item item;

	/**
	 * Video, Book and Car each apply their own cost and rent-range defaults. Any other type
	 * returns the previous call's item, or null at first.
	 */
	public Item CreationItem(String type, String userRange) {
		String cost = null, rentRange = null; // 비용, 대여기간
		int id = 0;

		if (type.equals("Video")) {
			item = new Video(type, userRange);

		} else if (type.equals("Book")) {
			item = new Book(type, userRange);

		} else if (type.equals("Car")) {
			item = new Car(type, userRange);
		}
		return item;
	}
}
