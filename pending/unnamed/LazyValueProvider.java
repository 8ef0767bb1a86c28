/*
 * Computes one of three values for a GeneratedDescriptor on demand, chosen by kind. Kind 0 returns
 * the serializer source's defaults, or EmptyValues.INSTANCE when there is no source. Kind 1
 * collects each child's describe() result in order. Any other kind calls DescriptorUtils.compute
 * with the resolved type parameters.
 */
package unnamed;

import java.util.ArrayList;

public final class LazyValueProvider implements hh0 {

   public final int kind;
   public final GeneratedDescriptor owner;

   public LazyValueProvider(GeneratedDescriptor owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      GeneratedDescriptor owner = this.owner;
      switch (kind) {
         case 0: {
            SerializerSource source = owner.serializerSource;
            return source != null ? source.defaults() : EmptyValues.INSTANCE;
         }
         case 1: {
            SerializerSource source = owner.serializerSource;
            ArrayList list;
            if (source != null) {
               ChildSerializer[] children = source.children();
               list = new ArrayList(children.length);
               for (ChildSerializer child : children) {
                  list.add(child.describe());
               }
            } else {
               // With no serializer source the list stays null and is still passed to ho0.h.
               list = null;
            }
            return ho0.h(list);
         }
         default:
            return DescriptorUtils.compute(owner, (ElementDescriptor[]) owner.typeParameters.getValue());
      }
   }

}
