// Stand-in for a Braze SDK internal: a response holder.
package bo.app;

public class ja {
}
