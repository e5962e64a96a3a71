/*
 * Prints the fixed version text 1.6.0 to standard output when run.
 */
package air.stock.b101.com;

public class GetVersionCode {
	public static void main(String[] args) {
		System.out.println("1.6.0");
	}
}
