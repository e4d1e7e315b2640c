/**
 * A Book whose short constructor sets rent range 4 and cost 500, the same values Book sets.
 */
class GeneralBook extends Book {

		public GeneralBook(String type, String range) {
			super(type, range);
			
			this.RentRange = 4;
			this.ItemCost = 500;
		}
		//추상 메소드 작성x 상속한 클래스 함수 사용
}
