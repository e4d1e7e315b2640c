/**
 * Returns false when an adult item meets a non-adult customer or a junior item meets a child, and
 * true otherwise.
 */
public class ChanceRent {
	public boolean isChanceRent(String itemUserRange, String customUserRange) {
		if ((itemUserRange.equals("adult") && !customUserRange.equals("adult"))
				|| (itemUserRange.equals("junior") && customUserRange
						.equals("child")))
			return false;
		else
			return true;
	}
}
