/**
 * Customer whose getCost returns 90% of the given cost, e.g. 1000 gives 900.
 */
public class Student extends Customer{
	public Student(String name, String addr, String phone, String type, String range, int id) {
    	super(name, addr, phone, type, range, id);
    };
    
    public double getCost(double cost) { return 0.9*cost; }
}
