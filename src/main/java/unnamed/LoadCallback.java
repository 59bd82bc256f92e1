/*
 * Reports a load's outcome: AccountParams on success, an error message, or cancellation.
 */
package unnamed;

public interface LoadCallback {
   String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

   void onSuccess(AccountParams params);

   void onError(String message);

   void onCancel();
}
