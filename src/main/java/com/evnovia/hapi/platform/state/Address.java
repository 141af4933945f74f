/*
 * Holds an immutable record of a node id, two names, a weight, internal and external hostname and
 * port pairs, two certificate byte strings and a memo, and provides ways to build and compare it.
 * The compact constructor swaps null strings and Bytes for empty values. The nested Builder starts
 * from the same empty defaults and goes through that constructor on build, so only id can ever be
 * null. DEFAULT is the all-empty instance: hashCode skips components equal to it before scrambling
 * the sum, while equals compares every component. copyBuilder turns an existing record back into a
 * Builder for making altered copies.
 */
package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.codec.AddressJsonCodec;
import com.evnovia.hapi.platform.state.codec.AddressProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Every component except id is marked non-null, and the constructor below enforces that for the
 * strings and Bytes. weight and the two ports are primitives and take whatever value is passed,
 * with 0 as the Builder default.
 */
public record Address(
        @Nullable NodeId id,
        @NonNull String nickname,
        @NonNull String selfName,
        long weight,
        @NonNull String hostnameInternal,
        int portInternal,
        @NonNull String hostnameExternal,
        int portExternal,
        @NonNull Bytes signingCertificate,
        @NonNull Bytes agreementCertificate,
        /*
         * Empty string if there is no memo field to populate.
         */
        @NonNull String memo ) {

    public static final Codec<Address> PROTOBUF = new AddressProtoCodec();
    public static final JsonCodec<Address> JSON = new AddressJsonCodec();
    /**
     * Built from an empty Builder, so id is null, every string is empty, both certificates are
     * Bytes.EMPTY, and weight and both ports are 0. hashCode compares against these values, so
     * changing the Builder defaults changes the hash values.
     */
    public static final Address DEFAULT = newBuilder().build();

    /**
     * Runs on every construction, including Builder.build, so after it id is the only component
     * that can be null.
     */
    public Address {
        // null strings and bytes become empty values
        nickname = (nickname != null) ? nickname : "";
        selfName = (selfName != null) ? selfName : "";
        hostnameInternal = (hostnameInternal != null) ? hostnameInternal : "";
        hostnameExternal = (hostnameExternal != null) ? hostnameExternal : "";
        signingCertificate = (signingCertificate != null) ? signingCertificate : Bytes.EMPTY;
        agreementCertificate = (agreementCertificate != null) ? agreementCertificate : Bytes.EMPTY;
        memo = (memo != null) ? memo : "";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Only components that differ from DEFAULT feed the 31-based sum, so DEFAULT itself leaves
     * result at 1. Example: an Address with weight 5 and everything else at its default gives 31 *
     * 1 + Long.hashCode(5) = 36 before mixing. Equal records hold equal components and so take the
     * same branches, which keeps this consistent with equals.
     */
    @Override
    public int hashCode() {
        // only fields that differ from the default take part
        int result = 1;
        // id is the only component that can actually be null here; the constructor rules out null
        // for the other reference components.
        if ( id != null && !id.equals( DEFAULT.id ) ) {
            result = 31 * result + id.hashCode();
        }
        if ( nickname != null && !nickname.equals( DEFAULT.nickname ) ) {
            result = 31 * result + nickname.hashCode();
        }
        if ( selfName != null && !selfName.equals( DEFAULT.selfName ) ) {
            result = 31 * result + selfName.hashCode();
        }
        if ( weight != DEFAULT.weight ) {
            result = 31 * result + Long.hashCode( weight );
        }
        if ( hostnameInternal != null && !hostnameInternal.equals( DEFAULT.hostnameInternal ) ) {
            result = 31 * result + hostnameInternal.hashCode();
        }
        if ( portInternal != DEFAULT.portInternal ) {
            result = 31 * result + Integer.hashCode( portInternal );
        }
        if ( hostnameExternal != null && !hostnameExternal.equals( DEFAULT.hostnameExternal ) ) {
            result = 31 * result + hostnameExternal.hashCode();
        }
        if ( portExternal != DEFAULT.portExternal ) {
            result = 31 * result + Integer.hashCode( portExternal );
        }
        if ( signingCertificate != null && !signingCertificate.equals( DEFAULT.signingCertificate ) ) {
            result = 31 * result + signingCertificate.hashCode();
        }
        if ( agreementCertificate != null && !agreementCertificate.equals( DEFAULT.agreementCertificate ) ) {
            result = 31 * result + agreementCertificate.hashCode();
        }
        if ( memo != null && !memo.equals( DEFAULT.memo ) ) {
            result = 31 * result + memo.hashCode();
        }
        // mix the bits of the result
        long hashCode = result;
        // The int result is widened to long with its sign kept. Alternating add-shift and
        // xor-shift steps then spread low bits upward and bring high bits back down, and the final
        // cast keeps only the low 32 bits of the mixed value.
        hashCode += hashCode << 30;
        hashCode ^= hashCode >>> 27;
        hashCode += hashCode << 16;
        hashCode ^= hashCode >>> 20;
        hashCode += hashCode << 5;
        hashCode ^= hashCode >>> 18;
        hashCode += hashCode << 10;
        hashCode ^= hashCode >>> 24;
        hashCode += hashCode << 30;
        return (int) hashCode;
    }

    public boolean hasId() {
        return this.id != null;
    }

    /**
     * Returns defaultValue unchanged when id is absent; no check is made on it, so a null default
     * comes back as null.
     */
    public NodeId idOrElse( @NonNull NodeId defaultValue ) {
        return hasId() ? id : defaultValue;
    }

    /**
     * Throws NullPointerException with the given message when id is absent; check hasId first to
     * avoid it.
     */
    public @NonNull NodeId idOrThrow() {
        return Objects.requireNonNull(id, "Field id is null");
    }

    /**
     * The consumer runs at most once and never receives null; nothing happens when id is absent.
     */
    public void ifId( @NonNull Consumer<NodeId> ifPresent ) {
        if ( hasId() ) {
            ifPresent.accept( id );
        }
    }

    /**
     * Compares components in declaration order and returns false at the first mismatch. The class
     * check rejects null and any other type before the cast.
     */
    @Override
    public boolean equals( Object that ) {

        if ( that == null || this.getClass() != that.getClass() ) {
            return false;
        }

        Address thatObj = (Address)that;

        // Two null ids count as equal. When this id is set, NodeId.equals decides, including the
        // case where the other id is null.
        if ( this.id == null && thatObj.id != null ) {
            return false;
        }
        if ( (this.id != null) && !this.id.equals( thatObj.id ) ) {
            return false;
        }

        if ( this.nickname == null && thatObj.nickname != null ) {
            return false;
        }
        if ( (this.nickname != null) && !this.nickname.equals( thatObj.nickname ) ) {
            return false;
        }

        if ( this.selfName == null && thatObj.selfName != null ) {
            return false;
        }
        if ( (this.selfName != null) && !this.selfName.equals( thatObj.selfName ) ) {
            return false;
        }

        if ( this.weight != thatObj.weight ) {
            return false;
        }

        if ( this.hostnameInternal == null && thatObj.hostnameInternal != null ) {
            return false;
        }
        if ( (this.hostnameInternal != null) && !this.hostnameInternal.equals( thatObj.hostnameInternal ) ) {
            return false;
        }

        if ( this.portInternal != thatObj.portInternal ) {
            return false;
        }

        if ( this.hostnameExternal == null && thatObj.hostnameExternal != null ) {
            return false;
        }
        if ( (this.hostnameExternal != null) && !this.hostnameExternal.equals( thatObj.hostnameExternal ) ) {
            return false;
        }

        if ( this.portExternal != thatObj.portExternal ) {
            return false;
        }

        if ( this.signingCertificate == null && thatObj.signingCertificate != null ) {
            return false;
        }
        if ( (this.signingCertificate != null) && !this.signingCertificate.equals( thatObj.signingCertificate ) ) {
            return false;
        }

        if ( this.agreementCertificate == null && thatObj.agreementCertificate != null ) {
            return false;
        }
        if ( (this.agreementCertificate != null) && !this.agreementCertificate.equals( thatObj.agreementCertificate ) ) {
            return false;
        }

        if ( this.memo == null && thatObj.memo != null ) {
            return false;
        }
        if ( (this.memo != null) && !this.memo.equals( thatObj.memo ) ) {
            return false;
        }

        return true;
    }

    /**
     * Seeds a new Builder with every current component, so a caller can change a few and build a
     * new Address; this record is not modified, since its components are final.
     */
    public Builder copyBuilder() {
        return new Builder()
                .id( id )
                .nickname( nickname )
                .selfName( selfName )
                .weight( weight )
                .hostnameInternal( hostnameInternal )
                .portInternal( portInternal )
                .hostnameExternal( hostnameExternal )
                .portExternal( portExternal )
                .signingCertificate( signingCertificate )
                .agreementCertificate( agreementCertificate )
                .memo( memo );
    }

    /**
     * Mutable collector whose field defaults match DEFAULT; build passes the collected values
     * through the record's compact constructor.
     */
    public static final class Builder {

        @Nullable
        private NodeId id = null;

        @NonNull
        private String nickname = "";

        @NonNull
        private String selfName = "";

        private long weight = 0;

        @NonNull
        private String hostnameInternal = "";

        private int portInternal = 0;

        @NonNull
        private String hostnameExternal = "";

        private int portExternal = 0;

        @NonNull
        private Bytes signingCertificate = Bytes.EMPTY;

        @NonNull
        private Bytes agreementCertificate = Bytes.EMPTY;

        @NonNull
        private String memo = "";

        public Builder() {
        }

        /**
         * Takes every component at once and applies the same null-to-empty rule as the record
         * constructor, while id is stored as given, null included.
         */
        public Builder( NodeId id, String nickname, String selfName, long weight, String hostnameInternal, int portInternal, String hostnameExternal, int portExternal, Bytes signingCertificate, Bytes agreementCertificate, String memo ) {
            this.id = id;
            this.nickname = (nickname != null) ? nickname : "";
            this.selfName = (selfName != null) ? selfName : "";
            this.weight = weight;
            this.hostnameInternal = (hostnameInternal != null) ? hostnameInternal : "";
            this.portInternal = portInternal;
            this.hostnameExternal = (hostnameExternal != null) ? hostnameExternal : "";
            this.portExternal = portExternal;
            this.signingCertificate = (signingCertificate != null) ? signingCertificate : Bytes.EMPTY;
            this.agreementCertificate = (agreementCertificate != null) ? agreementCertificate : Bytes.EMPTY;
            this.memo = (memo != null) ? memo : "";
        }

        /**
         * Each call creates a new Address from the current values, so one Builder can produce
         * several records.
         */
        public Address build() {
            return new Address( this.id, this.nickname, this.selfName, this.weight, this.hostnameInternal, this.portInternal, this.hostnameExternal, this.portExternal, this.signingCertificate, this.agreementCertificate, this.memo );
        }

        /**
         * A bare null argument is ambiguous between this overload and the one taking
         * NodeId.Builder and will not compile, so clearing the id needs null cast to NodeId.
         */
        public Builder id( @Nullable NodeId value ) {
            this.id = value;
            return this;
        }

        /**
         * Builds the NodeId at once, so later changes to that builder are not seen; a null builder
         * throws NullPointerException.
         */
        public Builder id( NodeId.Builder value ) {
            this.id = value.build();
            return this;
        }

        /**
         * Like the other string and Bytes setters, this replaces null with the empty value despite
         * the annotation, matching the record constructor.
         */
        public Builder nickname( @NonNull String value ) {
            this.nickname = (value != null) ? value : "";
            return this;
        }

        public Builder selfName( @NonNull String value ) {
            this.selfName = (value != null) ? value : "";
            return this;
        }

        public Builder weight( long value ) {
            this.weight = value;
            return this;
        }

        public Builder hostnameInternal( @NonNull String value ) {
            this.hostnameInternal = (value != null) ? value : "";
            return this;
        }

        public Builder portInternal( int value ) {
            this.portInternal = value;
            return this;
        }

        public Builder hostnameExternal( @NonNull String value ) {
            this.hostnameExternal = (value != null) ? value : "";
            return this;
        }

        public Builder portExternal( int value ) {
            this.portExternal = value;
            return this;
        }

        public Builder signingCertificate( @NonNull Bytes value ) {
            this.signingCertificate = (value != null) ? value : Bytes.EMPTY;
            return this;
        }

        public Builder agreementCertificate( @NonNull Bytes value ) {
            this.agreementCertificate = (value != null) ? value : Bytes.EMPTY;
            return this;
        }

        public Builder memo( @NonNull String value ) {
            this.memo = (value != null) ? value : "";
            return this;
        }
    }
}
