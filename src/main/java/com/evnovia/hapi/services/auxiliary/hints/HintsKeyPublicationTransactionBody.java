/*
 * Carries an immutable record of a party index, a party count, a key payload and two 64-bit
 * identifiers, along with any protobuf fields the decoder could not match, and exposes protobuf
 * and JSON codecs for it. Records are made directly, through the nested Builder, or by
 * copyBuilder, which seeds a builder from an existing record before build calls the six-argument
 * constructor. A null key is replaced by Bytes.EMPTY at every entry point. The encoded size and
 * the hash are both computed lazily and kept in fields that use -1 to mean not yet computed.
 */
package com.evnovia.hapi.services.auxiliary.hints;

import com.evnovia.hapi.services.auxiliary.hints.codec.HintsKeyPublicationTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.hints.codec.HintsKeyPublicationTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.hints.schema.HintsKeyPublicationTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

public final class HintsKeyPublicationTransactionBody {

    public static final Codec<HintsKeyPublicationTransactionBody> PROTOBUF = new HintsKeyPublicationTransactionBodyProtoCodec();

    public static final JsonCodec<HintsKeyPublicationTransactionBody> JSON = new HintsKeyPublicationTransactionBodyJsonCodec();

    /**
     * All fields are zero or empty. hashCode skips any field still equal to this record's value.
     */
    public static final HintsKeyPublicationTransactionBody DEFAULT = newBuilder().build();

    private final int partyId;
    private final int numParties;
    @NonNull
    private final Bytes hintsKey;
    private final long constructionId;
    private final long crsId;
    /**
     * Cache for hashCode, where -1 means unset. A hash that happens to equal -1 is computed anew
     * each time.
     */
    private int $hashCode = -1;
    /**
     * Cache for protobufSize, using the same -1 convention. The known fields are final, so the
     * stored size is never reset.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null when constructed without unknown fields. Otherwise it is an unmodifiable view over the
     * caller's list.
     */
    private final List<UnknownField> $unknownFields;


    public HintsKeyPublicationTransactionBody(
            int partyId,
            int numParties,
            @NonNull Bytes hintsKey,
            long constructionId,
            long crsId
    ) {
        // Records built through this constructor carry no unknown fields.
        this.$unknownFields = null;
        this.partyId = partyId;
        this.numParties = numParties;
        this.hintsKey = (hintsKey != null) ? hintsKey : Bytes.EMPTY;
        this.constructionId = constructionId;
        this.crsId = crsId;
    }

    public HintsKeyPublicationTransactionBody(
            int partyId,
            int numParties,
            @NonNull Bytes hintsKey,
            long constructionId,
            long crsId,
            List<UnknownField> $unknownFields
    ) {
        // The view is not a copy. A null list stays null, and equals, hashCode and toString treat
        // it as empty.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.partyId = partyId;
        this.numParties = numParties;
        this.hintsKey = (hintsKey != null) ? hintsKey : Bytes.EMPTY;
        this.constructionId = constructionId;
        this.crsId = crsId;
    }

    public int partyId() {
        return partyId;
    }

    public int numParties() {
        return numParties;
    }

    @NonNull
    public Bytes hintsKey() {
        return hintsKey;
    }

    public long constructionId() {
        return constructionId;
    }

    public long crsId() {
        return crsId;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null: an absent list is reported as the shared immutable empty list.
        return ($unknownFields == null) ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * The first call adds up each known field's encoded size and each unknown field's tag and
     * payload length, then stores the total. Later calls return the stored value.
     */
    public int protobufSize() {
        if (($protobufEncodedSize == -1)) {
            int _size = 0;
            // The two int fields go through the integer sizer and the two identifiers through the
            // long sizer, following their Java types.
            _size += ProtoWriterTools.sizeOfInteger(HintsKeyPublicationTransactionBodySchema.PARTY_ID, partyId, true);
            _size += ProtoWriterTools.sizeOfInteger(HintsKeyPublicationTransactionBodySchema.NUM_PARTIES, numParties, true);
            _size += ProtoWriterTools.sizeOfBytes(HintsKeyPublicationTransactionBodySchema.HINTS_KEY, hintsKey, true);
            _size += ProtoWriterTools.sizeOfLong(HintsKeyPublicationTransactionBodySchema.CONSTRUCTION_ID, constructionId, true);
            _size += ProtoWriterTools.sizeOfLong(HintsKeyPublicationTransactionBodySchema.CRS_ID, crsId, true);
            if (($unknownFields != null)) {
                for (int i = 0; (i < $unknownFields.size()); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left by three, OR the wire-type ordinal.
                    // For field 20 with ordinal 0 that is 160, which needs two varint bytes
                    // because it exceeds 127.
                    _size += ProtoWriterTools.sizeOfVarInt32(((uf.field() << 3) | uf.wireType().ordinal()));
                    // Throws ArithmeticException if a stored length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and multiplies by 31 before adding each non-default field. With only partyId
        // = 2 and numParties = 3 set, result is 31*(31*1+2)+3 = 1026 before mixing.
        if (($hashCode == -1)) {
            int result = 1;
            if ((partyId != DEFAULT.partyId)) {
                result = ((31*result)+ Integer.hashCode(partyId));
            }
            if ((numParties != DEFAULT.numParties)) {
                result = ((31*result)+ Integer.hashCode(numParties));
            }
            if ((hintsKey != null)&&(!hintsKey.equals(DEFAULT.hintsKey))) {
                result = ((31*result)+ hintsKey.hashCode());
            }
            if ((constructionId != DEFAULT.constructionId)) {
                result = ((31*result)+ Long.hashCode(constructionId));
            }
            if ((crsId != DEFAULT.crsId)) {
                result = ((31*result)+ Long.hashCode(crsId));
            }
            // Each unknown field's own hash is folded in list order. A null list adds nothing,
            // just like an empty one.
            if (($unknownFields != null)) {
                for (int i = 0; (i < $unknownFields.size()); i++) {
                    result = ((31*result)+ $unknownFields.get(i).hashCode());
                }
            }
            // Mixes the 32-bit sum inside a long through alternating shift-add and shift-xor
            // steps, then truncates to int for the cache.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = ((int) hashCode);
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (((that == null)||(this.getClass() != that.getClass()))) {
            return false;
        }
        HintsKeyPublicationTransactionBody thatObj = ((HintsKeyPublicationTransactionBody) that);
        // Two cached hashes that differ rule out equality without comparing fields. If either hash
        // is still uncached, the shortcut is skipped.
        if ((($hashCode != -1)&&(thatObj.$hashCode != -1))&&($hashCode != thatObj.$hashCode)) {
            return false;
        }
        if ((partyId != thatObj.partyId)) {
            return false;
        }
        if ((numParties != thatObj.numParties)) {
            return false;
        }
        if ((hintsKey == null)&&(thatObj.hintsKey != null)) {
            return false;
        } else {
            if ((hintsKey != null)&&(!hintsKey.equals(thatObj.hintsKey))) {
                return false;
            }
        }
        if ((constructionId != thatObj.constructionId)) {
            return false;
        }
        if ((crsId != thatObj.crsId)) {
            return false;
        }
        // Empty and null unknown-field lists are interchangeable. Non-empty lists must match in
        // size and entry by entry in position.
        if (($unknownFields != null)&&(!$unknownFields.isEmpty())) {
            if (((thatObj.$unknownFields == null)||($unknownFields.size() != thatObj.$unknownFields.size()))) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else {
            if (((thatObj.$unknownFields != null)&&(!thatObj.$unknownFields.isEmpty()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        if ((($unknownFields != null)&&(!$unknownFields.isEmpty()))) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; (i < $unknownFields.size()); i++) {
                if ((i>0)) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Known fields print in declaration order. The unknown-field text is added only when at
        // least one such field exists.
        return ((((((((((("HintsKeyPublicationTransactionBody[partyId="+ partyId)+", numParties=")+ numParties)+", hintsKey=")+ hintsKey)+", constructionId=")+ constructionId)+", crsId=")+ crsId)+(($ufstr == null)?"":", "+ $ufstr))+"]");
    }

    /**
     * Hands the unknown fields to the builder, so a record rebuilt from it keeps them.
     */
    public Builder copyBuilder() {
        return new Builder(partyId,numParties,hintsKey,constructionId,crsId, $unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Collects values for one record, starting from the same zero and empty values as DEFAULT. Its
     * unknown-field list is set once by the constructor, since no setter exists for it.
     */
    public static final class Builder {
        private int partyId = 0;
        private int numParties = 0;
        @NonNull
        private Bytes hintsKey = Bytes.EMPTY;
        private long constructionId = 0L;
        private long crsId = 0L;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(
                int partyId,
                int numParties,
                @NonNull Bytes hintsKey,
                long constructionId,
                long crsId
        ) {
            this.$unknownFields = null;
            this.partyId = partyId;
            this.numParties = numParties;
            this.hintsKey = (hintsKey != null) ? hintsKey : Bytes.EMPTY;
            this.constructionId = constructionId;
            this.crsId = crsId;
        }

        public Builder(
                int partyId,
                int numParties,
                @NonNull Bytes hintsKey,
                long constructionId,
                long crsId, List<UnknownField> $unknownFields
        ) {
            // Wrapping a list that copyBuilder already made read-only just adds another read-only
            // layer.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.partyId = partyId;
            this.numParties = numParties;
            this.hintsKey = (hintsKey != null) ? hintsKey : Bytes.EMPTY;
            this.constructionId = constructionId;
            this.crsId = crsId;
        }

        @NonNull
        public HintsKeyPublicationTransactionBody build() {
            // Builds a new record on each call. Setters used afterwards do not change records
            // already built.
            return new HintsKeyPublicationTransactionBody(partyId,numParties,hintsKey,constructionId,crsId, $unknownFields);
        }

        @NonNull
        public Builder partyId(int partyId) {
            this.partyId = partyId;
            return this;
        }

        @NonNull
        public Builder numParties(int numParties) {
            this.numParties = numParties;
            return this;
        }

        @NonNull
        public Builder hintsKey(@NonNull Bytes hintsKey) {
            // A null key becomes Bytes.EMPTY, keeping the record's rule that the key is never
            // null.
            this.hintsKey = (hintsKey != null) ? hintsKey : Bytes.EMPTY;
            return this;
        }

        @NonNull
        public Builder constructionId(long constructionId) {
            this.constructionId = constructionId;
            return this;
        }

        @NonNull
        public Builder crsId(long crsId) {
            this.crsId = crsId;
            return this;
        }

        public int partyId() {
            return partyId;
        }

        public int numParties() {
            return numParties;
        }

        @NonNull
        public Bytes hintsKey() {
            return hintsKey;
        }

        public long constructionId() {
            return constructionId;
        }

        public long crsId() {
            return crsId;
        }
    }
}
