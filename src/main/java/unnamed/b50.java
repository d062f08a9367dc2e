/*
 * Callback interface that receives a single p40 result through onResult.
 */
package unnamed;

public interface b50 {
    void onResult(p40 result);
}
