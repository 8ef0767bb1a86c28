/*
 * Launches a registered result contract through its owning registry, keyed by a string, and lets
 * callers unregister that key. A launch looks up the key's request code and marks the key as
 * launched while onLaunch runs. If onLaunch throws, that mark is taken back.
 */
package unnamed;

public final class ActivityLauncher extends ResultLauncher {

   public final ResultRegistry registry;
   public final String key;
   public final ResultContract contract;

   public ActivityLauncher(ResultRegistry registry, String key, ResultContract contract) {
      this.registry = registry;
      this.key = key;
      this.contract = contract;
   }

   @Override
   public final void launch2(Object input) {
      var launcher = this.registry;
      var requestCode = (Integer)launcher.requestCodes.get(this.key);
      var contract = this.contract;
      // A missing request code ends in an IllegalStateException whose message names the contract
      // and the input.
      if (requestCode != null) {
         launcher.launchedKeys.add(this.key);

         try {
            launcher.onLaunch(requestCode, contract, input);
         } catch (Exception e) {
            // Removing the key again keeps launchedKeys from reporting a launch that never
            // started; the caught exception is then rethrown unchanged.
            launcher.launchedKeys.remove(this.key);
            throw e;
         }
      } else {
         StringBuilder message = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
         message.append(contract);
         message.append(" and input ");
         message.append(input);
         message.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
         throw new IllegalStateException(message.toString());
      }
   }

   @Override
   public final void unregister() {
      this.registry.unregister(this.key);
   }

}
