package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ServiceEndpointJsonCodec;
import com.evnovia.hapi.node.base.codec.ServiceEndpointProtoCodec;
import com.evnovia.hapi.node.base.schema.ServiceEndpointSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A Service Endpoint - wraps ip, port and domain name
 *
 * <p>Elements and Meaning:
 * <ul>
 *   <li>ipAddressV4 represents a PBJ bytes object containing the ip address of the endpoint.</li>
 *   <li>port of the endpoint.</li>
 *   <li>domain name (FQDN) to use to contact the endpoint.</li>
 * </ul>
 */
public final class ServiceEndpoint {

	/**
	 * Protobuf codec
	 */
	public static final Codec<ServiceEndpoint> PROTOBUF = new ServiceEndpointProtoCodec();

	/**
	 * JSON codec
	 */
	public static final JsonCodec<ServiceEndpoint> JSON = new ServiceEndpointJsonCodec();

	/**
	 * Default instance
	 */
	public static final ServiceEndpoint DEFAULT = newBuilder().build();

	// cached hash code
	@SuppressWarnings("FieldMayBeFinal")
	private int $hashCode = -1;

	// cached protobuf encoded size
	@SuppressWarnings("FieldMayBeFinal")
	private int $protobufEncodedSize = -1;

	// unknown fields
	private final List<UnknownField> $unknownFields;

	/**
	 * Constructor. An immutable ServiceEndpoint object.
	 * @param ipAddressV4 IPv4 Address this endpoint represents.
	 * @param port Port representing this endpoint.
	 * @param domainName FQDN representing the Node.
	 */
	public ServiceEndpoint(
			Bytes ipAddressV4, int port, String domainName) {
		// Unknown fields stay null rather than an empty list; getUnknownFields, equals and
		// protobufSize treat null and empty alike.
		$unknownFields = null;
		// A null address is stored as Bytes.EMPTY, and a null domain name as "", so neither getter
		// ever returns null.
		this.ipAddressV4 = (ipAddressV4 != null) ? ipAddressV4 : Bytes.EMPTY;
		this.port = port;
		this.domainName = (domainName != null) ? domainName : "";
	}

	/**
	 * Constructor. An immutable ServiceEndpoint object.
	 * @param ipAddressV4 IPv4 Address this endpoint represents.
	 * @param port Port representing this endpoint.
	 * @param domainName FQDN representing the Node.
	 * @param $unknownFields Unknown fields parsed, but not recognized here.
	 */
	public ServiceEndpoint(
			Bytes ipAddressV4, int port, String domainName, List<UnknownField> $unknownFields) {
		// unmodifiableList wraps the caller's list without copying it, so later changes to that
		// list show through this instance.
		this.$unknownFields = ($unknownFields == null ) ? null : Collections.unmodifiableList($unknownFields);
		this.ipAddressV4 = (ipAddressV4 != null) ? ipAddressV4 : Bytes.EMPTY;
		this.port = port;
		this.domainName = (domainName != null) ? domainName : "";
	}

	@NonNull
	private final Bytes ipAddressV4;
	/**
	 * IPv4 Address this endpoint represents.
	 * @return IPv4 Address this endpoint represents.
	 */
	@NonNull
	public Bytes ipAddressV4() {return ipAddressV4;}

	/**
	 * The port is a plain int with no range check. Negative values and values above 65535 are
	 * stored as given, and the default is 0.
	 */
	private final int port;
	/**
	 * Port representing this endpoint.
	 * @return Port representing this endpoint.
	 */
	public int port() {return port;}

	@NonNull
	private final String domainName;
	/**
	 * FQDN representing the Node.
	 * @return FQDN representing the Node.
	 */
	@NonNull
	public String domainName() {return domainName;}

	// Getter for $unknownFields
	@NonNull
	public List<UnknownField> getUnknownFields() {
		return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
	}

	// Standard method to compute protobuf encoded size for the object
	public int protobufSize() {
		// -1 marks the size as not yet computed. An encoded size is never negative, so it cannot
		// collide with a real value. Caching is sound because every field is final.
		if ($protobufEncodedSize == -1) {
			int _size = 0;
			_size += ProtoWriterTools.sizeOfBytes(ServiceEndpointSchema.IP_ADDRESS_V4, ipAddressV4, true);
			_size += ProtoWriterTools.sizeOfInteger(ServiceEndpointSchema.PORT, port, true);
			_size += ProtoWriterTools.sizeOfString(ServiceEndpointSchema.DOMAIN_NAME, domainName, true);
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) {
					final UnknownField uf = $unknownFields.get(i);
					// The tag is the field number shifted left by three and combined with the wire
					// type. For example, field 3 with wire type 2 gives 26, which is one varint
					// byte.
					_size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
					// Math.toIntExact throws ArithmeticException if a payload length does not fit
					// in an int.
					_size += Math.toIntExact(uf.bytes().length());
				}
			}
			$protobufEncodedSize = _size;
		}
		return $protobufEncodedSize;
	}

	// Standard method for computing object hash code
	@Override
	public int hashCode() {
		// -1 doubles as the not-computed marker. If the mixed hash is itself -1, it is recomputed
		// on every call, with the same result.
		if ($hashCode == -1) {
			int result = 1;
			// A field equal to DEFAULT's value adds nothing, so DEFAULT, with empty bytes, port 0
			// and "", enters the mixing with result 1.
			if (ipAddressV4 != null && !ipAddressV4.equals(DEFAULT.ipAddressV4)) result = 31 * result + ipAddressV4.hashCode();
			if (port != DEFAULT.port) result = 31 * result + Integer.hashCode(port);
			if (domainName != null && !domainName.equals(DEFAULT.domainName)) result = 31 * result + domainName.hashCode();
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) result = 31 * result + $unknownFields.get(i).hashCode();
			}
			// The shift-and-add/xor rounds spread the 31-multiplier result across all bits, and
			// only the low 32 bits are kept.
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
			$hashCode = (int)hashCode;
			return $hashCode;
		}
		return $hashCode;
	}

	// Standard method for comparing object equality
	@Override
	public boolean equals(Object that) {
		if (that == null || getClass() != that.getClass()) return false;

		final ServiceEndpoint thatObj = (ServiceEndpoint)that;
		// Differing cached hashes prove inequality. The check applies only when both sides have
		// already computed their hash.
		if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
		if (ipAddressV4 == null && thatObj.ipAddressV4 != null) return false;
		if (ipAddressV4 != null && !ipAddressV4.equals(thatObj.ipAddressV4)) return false;
		if (port != thatObj.port) return false;
		if (domainName == null && thatObj.domainName != null) return false;
		if (domainName != null && !domainName.equals(thatObj.domainName)) return false;
		// A null and an empty unknown-field list count as equal, which matches getUnknownFields
		// and hashCode.
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
			if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
		} else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
			return false;
		}
		return true;
	}

	// Standard method for converting object to string form
	@Override
	public String toString() {
		String $ufstr = null;
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < $unknownFields.size(); i++) {
				if (i > 0) sb.append(", ");
				$unknownFields.get(i).printToString(sb);
			}
			$ufstr = sb.toString();
		}
		// The unknown fields are appended only when present, so an endpoint without them prints
		// just its three named fields.
		return "ServiceEndpoint[" + "ipAddressV4=" + ipAddressV4 + ", " + "port=" + port + ", " + "domainName=" + domainName + (($ufstr == null) ? "" : ", " + $ufstr) +']' ;
	}

	/**
	 * Returns a builder holding values equivalent to this instance.
	 * @return A builder holding values equivalent to this instance.
	 */
	public Builder copyBuilder() {
		// The unknown fields are passed along, so the builder keeps them alongside the three named
		// fields.
		return new Builder(ipAddressV4, port, domainName, $unknownFields);
	}

	/**
	 * Returns a builder for building complex instances.
	 * @return A builder for building complex instances.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * A builder for constructing instances of the ServiceEndpoint record.
	 */
	public static final class Builder {

		@NonNull
		private Bytes ipAddressV4 = Bytes.EMPTY;
		/**
		 * These defaults match DEFAULT: empty address bytes, port 0 and an empty domain name.
		 */
		private int port = 0;
		@NonNull
		private String domainName = "";
		/**
		 * This is final and set only by constructors; the builder has no setter for unknown
		 * fields.
		 */
		private final List<UnknownField> $unknownFields;

		// Empty constructor
		public Builder() {
			$unknownFields = null;
		}
		// Direct constructor
		public Builder(
				Bytes ipAddressV4, int port, String domainName) {
			$unknownFields = null;
			this.ipAddressV4 = (ipAddressV4 != null) ? ipAddressV4 : Bytes.EMPTY;
			this.port = port;
			this.domainName = (domainName != null) ? domainName : "";
		}
		// Constructor copying from original object
		public Builder(
				Bytes ipAddressV4, int port, String domainName, List<UnknownField> $unknownFields) {
			this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
			this.ipAddressV4 = (ipAddressV4 != null) ? ipAddressV4 : Bytes.EMPTY;
			this.port = port;
			this.domainName = (domainName != null) ? domainName : "";
		}

		// Build an instance from the builder
		public ServiceEndpoint build() {
			return new ServiceEndpoint(ipAddressV4, port, domainName, $unknownFields);
		}
		// A setter for IPv4 Address this endpoint represents.
		public Builder ipAddressV4(@NonNull Bytes ipAddressV4) {
			// Despite @NonNull, a null argument is tolerated and stored as Bytes.EMPTY.
			this.ipAddressV4 = (ipAddressV4 != null) ? ipAddressV4 : Bytes.EMPTY;
			return this;
		}
		// A setter for Port representing this endpoint.
		public Builder port(int port) {
			this.port = port;
			return this;
		}
		// A setter for FQDN representing the Node.
		public Builder domainName(@NonNull String domainName) {
			// Despite @NonNull, a null argument is tolerated and stored as "".
			this.domainName = (domainName != null) ? domainName : "";
			return this;
		}
		
		/**
		 * Getter for IPv4 Address this endpoint represents.
		 */
		@NonNull
		public Bytes ipAddressV4() {
			return this.ipAddressV4;
		}
		
		/**
		 * Getter for Port representing this endpoint.
		 */
		public int port() {
			return this.port;
		}
		
		/**
		 * Getter for FQDN representing the Node.
		 */
		@NonNull
		public String domainName() {
			return this.domainName;
		}
	}

}
