/**
 * compute returns cost times 1 for type General and 0.9 for any other type, e.g. Student with 500
 * gives 450.
 */
class CalculateRentalCost {
	Customer User;

	Item Item;

	String type;

	double rate;

	double calCost;

	double cost;

	public CalculateRentalCost(String n_type, double n_cost, double rate) {
		this.type = n_type;
		this.cost = n_cost;
	}

	public double compute() {
		if (type.equals("General")) {
			rate = 1;
		} else {
			rate = 0.9;// 학생일 경우
		}

		calCost = cost * rate;
		return calCost;
	}
}
