/*
 * Describes a serializable type by its name and kind, plus per-element names, descriptors,
 * annotations and optional flags. All of these are copied out of a ts builder once, in the
 * constructor, and then read by index. The constructor also builds the name-to-index map and a
 * lazily computed hash. Equality compares the name, type parameters, element count and each
 * element descriptor's name and kind, but not element names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SerialDescriptorImpl implements vk1, zo {

    public final String serialName;
    public final j82 kind;
    public final int elementsCount;
    public final List[] elementAnnotations;
    public final boolean[] elementOptionality;
    public final HashSet elementNameSet;
    public final String[] elementNames;
    public final vk1[] elementDescriptors;
    public final vk1[] typeParameterDescriptors;
    public final SynchronizedLazy hashCodeLazy;
    public final Map nameToIndex;

    public SerialDescriptorImpl(String serialName, j82 kind, int elementsCount, List typeParameters, ts builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.elementAnnotations = (List[]) builder.e.toArray(new List[0]);
        ArrayList names = builder.b;
        // elementNameSet is sized from the name count and filled by nt.Y0. elementNames keeps the
        // builder's order, so f(i) returns the i-th added name.
        this.elementNameSet = new HashSet(rx0.s0(ot.r0(names, 12)));
        nt.Y0(names, this.elementNameSet);
        this.elementNames = (String[]) names.toArray(new String[0]);
        this.elementDescriptors = ho0.h(builder.d);
        this.typeParameterDescriptors = ho0.h(typeParameters);
        ArrayList optionalFlags = builder.f;
        // Copies the builder's Boolean list into a primitive array in the same order, so h(i)
        // matches element i. A null entry would throw on unboxing.
        boolean[] optionality = new boolean[optionalFlags.size()];
        Iterator it = optionalFlags.iterator();
        int index = 0;
        while (it.hasNext()) {
            optionality[index] = ((Boolean) it.next()).booleanValue();
            index++;
        }
        this.elementOptionality = optionality;
        String[] elementNames = this.elementNames;
        hi indexedNames = new hi(new l9(elementNames, 7), 5);
        ArrayList entries = new ArrayList(ot.r0(indexedNames, 10));
        q70 indexedIterator = (q70) indexedNames.iterator();
        // Loops until the indexed iterator is exhausted, adding one h81 entry per element name.
        // The exit branch is where the final fields nameToIndex and hashCodeLazy get their values
        // before the constructor returns.
        while (true) {
            if (!indexedIterator.d.hasNext()) {
                this.nameToIndex = rx0.w0(entries);
                // The hash is computed on the first hashCode call and then cached.
                // SynchronizedLazy makes concurrent first calls share one result.
                this.hashCodeLazy = new SynchronizedLazy(new g01(this, 18));
                return;
            }
            dm0 indexedName = (dm0) indexedIterator.next();
            entries.add(new h81(indexedName.b, indexedName.a));
        }
    }

    @Override
    public final String a() {
        return this.serialName;
    }

    @Override
    public final Set b() {
        return this.elementNameSet;
    }

    @Override
    public final boolean c() {
        return false;
    }

    @Override
    public final j82 d() {
        return this.kind;
    }

    @Override
    public final int e() {
        return this.elementsCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SerialDescriptorImpl) {
            vk1 other = (vk1) obj;
            // The other object must be this exact class. typeParameterDescriptors are compared
            // element by element with Arrays.equals. The loop below relies on elementsCount not
            // exceeding the length of either element descriptor array.
            if (this.serialName.equals(other.a()) && Arrays.equals(this.typeParameterDescriptors, ((SerialDescriptorImpl) obj).typeParameterDescriptors) && this.elementsCount == other.e()) {
                int count = this.elementsCount;
                for (int i = 0; i < count; i++) {
                    if (!ho0.c(this.elementDescriptors[i].a(), other.g(i).a()) || !ho0.c(this.elementDescriptors[i].d(), other.g(i).d())) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * This and the two lookups below throw ArrayIndexOutOfBoundsException for an index outside the
     * builder's element lists.
     */
    @Override
    public final String f(int index) {
        return this.elementNames[index];
    }

    @Override
    public final vk1 g(int index) {
        return this.elementDescriptors[index];
    }

    @Override
    public final boolean h(int index) {
        return this.elementOptionality[index];
    }

    @Override
    public final int hashCode() {
        return ((Number) this.hashCodeLazy.getValue()).intValue();
    }

    @Override
    public final String toString() {
        // Joins the values of jy1.j0(0, elementsCount), each mapped through pf1, with ", " between
        // them, inside serialName plus "(" and a closing ")".
        return nt.N0(jy1.j0(0, this.elementsCount), ", ", this.serialName.concat("("), ")", new pf1(this, 9), 24);
    }
}
