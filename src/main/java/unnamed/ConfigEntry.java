/*
 * Holds an owner, a parent, a config and an integer code as public final fields. Three of them are
 * exposed through EntryBase's overridden getters, and the parent has no getter here.
 */
package unnamed;

public final class ConfigEntry extends EntryBase {
   public final EntryOwner owner;
   public final EntryParent parent;
   public final EntryConfig config;
   public final Integer code;

   public ConfigEntry(EntryOwner owner, EntryParent parent, EntryConfig config, Integer code) {
      this.owner = owner;
      this.parent = parent;
      this.config = config;
      this.code = code;
   }

   @Override
   public final OwnerNode getOwner() {
      return this.owner;
   }

   @Override
   public final Integer getCode() {
      return this.code;
   }

   @Override
   public final EntryConfig getConfig() {
      return this.config;
   }
}
