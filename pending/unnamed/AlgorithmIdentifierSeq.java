/*
 * Holds an ASN.1 algorithm identifier: an object identifier plus optional parameters. fromObject
 * reads a one- or two-element sequence into these fields. toASN1Primitive writes them back as a
 * DER sequence that leaves out absent parameters, so both methods use the same shape.
 */
package unnamed;

public final class AlgorithmIdentifierSeq extends AsnObject {
    public ObjectIdentifier algorithm;
    public AsnEncodable parameters;

    public AlgorithmIdentifierSeq(ObjectIdentifier algorithm, AsnEncodable parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Returns the argument itself if it already has this type and null for null input; a sequence
     * of any other size, such as 3, goes to logValueError, and null is returned if that call
     * returns.
     */
    public static AlgorithmIdentifierSeq fromObject(Object object) {
        if (object instanceof AlgorithmIdentifierSeq) {
            return (AlgorithmIdentifierSeq) object;
        }
        if (object != null) {
            AsnSequence sequence = AsnSequence.getInstance(object);
            AlgorithmIdentifierSeq identifier = new AlgorithmIdentifierSeq();
            if (sequence.size() >= 1 && sequence.size() <= 2) {
                identifier.algorithm = ObjectIdentifier.getInstance(sequence.getObjectAt(0));
                // A second element is stored as the parameters without conversion, and a
                // single-element sequence sets parameters to null explicitly.
                if (sequence.size() == 2) {
                    identifier.parameters = sequence.getObjectAt(1);
                    return identifier;
                }
                identifier.parameters = null;
                return identifier;
            }
            CoroutineErrorLogger.logValueError(sequence.size(), "Bad sequence size: ");
        }
        return null;
    }

    @Override // unnamed.AsnObject
    public final AsnPrimitive toASN1Primitive() {
        // A capacity of 2 covers the identifier plus the optional parameters.
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(this.algorithm);
        if (this.parameters != null) {
            vector.add(this.parameters);
        }
        DerSequence sequence = new DerSequence(vector, 0);
        sequence.bodyLength = -1;
        return sequence;
    }

    /**
     * Leaves parameters null, so toASN1Primitive encodes a one-element sequence.
     */
    public AlgorithmIdentifierSeq(ObjectIdentifier objectIdentifier) {
        this.algorithm = objectIdentifier;
    }

    public AlgorithmIdentifierSeq() {
    }
}
