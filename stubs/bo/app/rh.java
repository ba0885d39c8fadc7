// Stand-in for a Braze SDK internal: a request holder.
package bo.app;

public class rh {
}
