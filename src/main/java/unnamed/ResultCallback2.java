/*
 * Single-method callback that receives one String result.
 */
package unnamed;

public interface ResultCallback2 {
     public void onResult(final String result);
}
