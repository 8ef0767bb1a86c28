/*
 * A two-element encodable node holding an Identifier followed by any element. getInstance2 returns
 * an existing PairSequence as it is, or builds one from elements 0 and 1 of the sequence that
 * ElementSequence.fromObject gives. toEncodable packs both fields back in the same order.
 */
package unnamed;

public final class PairSequence extends EncodableNode {
    public Identifier first;
    public EncodableElement second;

    public static PairSequence getInstance2(EncodableElement encodableElement) {
        if (encodableElement instanceof PairSequence) {
            return (PairSequence)encodableElement;
        }
        if (encodableElement != null) {
            ElementSequence elementSequence = ElementSequence.fromObject(encodableElement);
            PairSequence pairSequence = new PairSequence();
            // The cast throws ClassCastException when element 0 is not an Identifier.
            pairSequence.first = (Identifier)elementSequence.getElement(0);
            pairSequence.second = elementSequence.getElement(1);
            return pairSequence;
        }
        Intrinsics.fail("null value in getInstance()");
        return null;
    }

    @Override
    public final EncodableValue toEncodable() {
        SequenceBuilder sequenceBuilder = new SequenceBuilder(2);
        sequenceBuilder.add(this.first);
        sequenceBuilder.add(this.second);
        SequenceEncoder sequenceEncoder = new SequenceEncoder(sequenceBuilder, 0);
        sequenceEncoder.contentsLength = -1;
        return sequenceEncoder;
    }
}
