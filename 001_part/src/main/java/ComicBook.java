/**
 * A Book whose short constructor replaces Book's defaults with rent range 2 and cost 400.
 */
class ComicBook extends Book {
	public ComicBook(String type, String range) {
		// Item(type, range) -> Book(type, range)
		// -> ComicBook : 2, 400
		super(type, range);

		this.RentRange = 2;
		this.ItemCost = 400;
	}

	//추상 메소드 작성x 상속한 클래스 함수 사용
}
