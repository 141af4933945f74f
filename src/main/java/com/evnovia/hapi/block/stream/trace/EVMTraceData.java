/*
 * Collects what was recorded while tracing EVM execution: init code entries, contract actions,
 * storage slot usages, logs and an error text. Every constructor and builder setter turns null
 * into an empty list or empty string, so all five accessors return non-null values. Fields are
 * final, but the lists are stored as given rather than copied; Builder assembles them and
 * copyBuilder starts a new builder from an existing instance. protobufSize and hashCode compute
 * their results once and keep them in fields marked -1 until then, while equals and toString walk
 * all fields on each call.
 */
package com.evnovia.hapi.block.stream.trace;

import com.evnovia.hapi.block.stream.trace.codec.EVMTraceDataJsonCodec;
import com.evnovia.hapi.block.stream.trace.codec.EVMTraceDataProtoCodec;
import com.evnovia.hapi.block.stream.trace.schema.EVMTraceDataSchema;
import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

public final class EVMTraceData {
	public static final Codec<EVMTraceData> PROTOBUF = new EVMTraceDataProtoCodec();
	public static final JsonCodec<EVMTraceData> JSON = new EVMTraceDataJsonCodec();
	/**
	 * Built with four empty lists and an empty error string; hashCode uses its errorDetails to
	 * skip the default text.
	 */
	public static final EVMTraceData DEFAULT = newBuilder().build();
	@NonNull
	private final List<ContractInitcode> initcodes;
	@NonNull
	private final List<ContractAction> contractActions;
	@NonNull
	private final List<ContractSlotUsage> contractSlotUsages;
	@NonNull
	private final List<EvmTransactionLog> logs;
	@NonNull
	private final String errorDetails;
	private int $hashCode;
	private int $protobufEncodedSize;
	/**
	 * Null when absent; otherwise a read-only view of the list given to the constructor.
	 */
	private final List<UnknownField> $unknownFields;
	
	public EVMTraceData(List<ContractInitcode> initcodes, List<ContractAction> contractActions, List<ContractSlotUsage> contractSlotUsages, List<EvmTransactionLog> logs, String errorDetails) {
		// Both caches start at -1, meaning not yet computed.
		this.$hashCode = -1;
		this.$protobufEncodedSize = -1;
		this.$unknownFields = null;
		// A null list becomes an immutable empty list, so later code never meets a null list.
		this.initcodes = initcodes == null ? Collections.emptyList() : initcodes;
		this.contractActions = contractActions == null ? Collections.emptyList() : contractActions;
		this.contractSlotUsages = contractSlotUsages == null ? Collections.emptyList() : contractSlotUsages;
		this.logs = logs == null ? Collections.emptyList() : logs;
		// Null becomes the empty string, which is also DEFAULT's value.
		this.errorDetails = errorDetails != null ? errorDetails : "";
	}
	
	public EVMTraceData(List<ContractInitcode> initcodes, List<ContractAction> contractActions, List<ContractSlotUsage> contractSlotUsages, List<EvmTransactionLog> logs, String errorDetails, List<UnknownField> $unknownFields) {
		this.$hashCode = -1;
		this.$protobufEncodedSize = -1;
		// Read-only view of the given list, not a copy.
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
		this.initcodes = initcodes == null ? Collections.emptyList() : initcodes;
		this.contractActions = contractActions == null ? Collections.emptyList() : contractActions;
		this.contractSlotUsages = contractSlotUsages == null ? Collections.emptyList() : contractSlotUsages;
		this.logs = logs == null ? Collections.emptyList() : logs;
		this.errorDetails = errorDetails != null ? errorDetails : "";
	}
	
	public List<ContractInitcode> initcodes() {
		return this.initcodes;
	}
	
	public List<ContractAction> contractActions() {
		return this.contractActions;
	}
	
	public List<ContractSlotUsage> contractSlotUsages() {
		return this.contractSlotUsages;
	}
	
	public List<EvmTransactionLog> logs() {
		return this.logs;
	}
	
	public String errorDetails() {
		return this.errorDetails;
	}
	
	@NonNull
	public List<UnknownField> getUnknownFields() {
		return this.$unknownFields == null ? Collections.EMPTY_LIST : this.$unknownFields;
	}
	
	/**
	 * Adds the encoded size of the four repeated message fields, the error string and every
	 * unknown field, then caches the total; each list's size comes from its element type's own
	 * PROTOBUF codec.
	 */
	public int protobufSize() {
		if (this.$protobufEncodedSize == -1) {
			int _size = 0;
			_size += ProtoWriterTools.sizeOfMessageList(EVMTraceDataSchema.INITCODES, this.initcodes, ContractInitcode.PROTOBUF);
			_size += ProtoWriterTools.sizeOfMessageList(EVMTraceDataSchema.CONTRACT_ACTIONS, this.contractActions, ContractAction.PROTOBUF);
			_size += ProtoWriterTools.sizeOfMessageList(EVMTraceDataSchema.CONTRACT_SLOT_USAGES, this.contractSlotUsages, ContractSlotUsage.PROTOBUF);
			_size += ProtoWriterTools.sizeOfMessageList(EVMTraceDataSchema.LOGS, this.logs, EvmTransactionLog.PROTOBUF);
			_size += ProtoWriterTools.sizeOfString(EVMTraceDataSchema.ERROR_DETAILS, this.errorDetails, true);
			if (this.$unknownFields != null) {
				int i = 0;
			
				for (int sz = this.$unknownFields.size(); i < sz; ++i) {
					UnknownField uf = this.$unknownFields.get(i);
					// Tag varint of the field number shifted left three bits with the wire-type
					// ordinal, plus the raw bytes; toIntExact throws rather than wrapping on an
					// over-large length.
					_size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
					_size += Math.toIntExact(uf.bytes().length());
				}
			}
			
			this.$protobufEncodedSize = _size;
		}
	
		return this.$protobufEncodedSize;
	}
	
	/**
	 * Folds every element of the four lists in order, then the error text and unknown fields, into
	 * a 31-based hash, and then mixes the bits the same way ContractInitcode does.
	 */
	public int hashCode() {
		if (this.$hashCode == -1) {
			int result = 1;
			List list$initcodes = this.initcodes;
			if (list$initcodes != null) {
				// Every element just extends the same running value, so the hash depends on
				// element order, and an empty list adds nothing at all.
				for (Object o : list$initcodes) {
					if (o != null) {
						result = 31 * result + o.hashCode();
					} else {
						// A null element still multiplies by 31, so it shifts the contribution of
						// everything after it.
						result = 31 * result;
					}
				}
			}
		
			List list$contractActions = this.contractActions;
			if (list$contractActions != null) {
				for (Object o : list$contractActions) {
					if (o != null) {
						result = 31 * result + o.hashCode();
					} else {
						result = 31 * result;
					}
				}
			}
		
			List list$contractSlotUsages = this.contractSlotUsages;
			if (list$contractSlotUsages != null) {
				for (Object o : list$contractSlotUsages) {
					if (o != null) {
						result = 31 * result + o.hashCode();
					} else {
						result = 31 * result;
					}
				}
			}
		
			List list$logs = this.logs;
			if (list$logs != null) {
				for (Object o : list$logs) {
					if (o != null) {
						result = 31 * result + o.hashCode();
					} else {
						result = 31 * result;
					}
				}
			}
		
			// An empty error string, the default, adds nothing to the hash.
			if (this.errorDetails != null && !this.errorDetails.equals(DEFAULT.errorDetails)) {
				result = 31 * result + this.errorDetails.hashCode();
			}
		
			if (this.$unknownFields != null) {
				int i = 0;
			
				for (int sz = this.$unknownFields.size(); i < sz; ++i) {
					result = 31 * result + this.$unknownFields.get(i).hashCode();
				}
			}
		
			long hashCode = (long)result;
			hashCode += hashCode << 30;
			hashCode ^= hashCode >>> 27;
			hashCode += hashCode << 16;
			hashCode ^= hashCode >>> 20;
			hashCode += hashCode << 5;
			hashCode ^= hashCode >>> 18;
			hashCode += hashCode << 10;
			hashCode ^= hashCode >>> 24;
			hashCode += hashCode << 30;
			this.$hashCode = (int)hashCode;
		}
	
		return this.$hashCode;
	}
	
	public boolean equals(Object that) {
		if (that != null && this.getClass() == that.getClass()) {
			EVMTraceData thatObj = (EVMTraceData)that;
			// Differing cached hashes prove inequality, so the list comparisons are skipped.
			if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
				return false;
			} else if (this.initcodes == null && thatObj.initcodes != null) {
				return false;
			} else if (this.initcodes != null && !this.initcodes.equals(thatObj.initcodes)) {
				return false;
			} else if (this.contractActions == null && thatObj.contractActions != null) {
				return false;
			} else if (this.contractActions != null && !this.contractActions.equals(thatObj.contractActions)) {
				return false;
			} else if (this.contractSlotUsages == null && thatObj.contractSlotUsages != null) {
				return false;
			} else if (this.contractSlotUsages != null && !this.contractSlotUsages.equals(thatObj.contractSlotUsages)) {
				return false;
			} else if (this.logs == null && thatObj.logs != null) {
				return false;
			} else if (this.logs != null && !this.logs.equals(thatObj.logs)) {
				return false;
			} else if (this.errorDetails == null && thatObj.errorDetails != null) {
				return false;
			} else if (this.errorDetails != null && !this.errorDetails.equals(thatObj.errorDetails)) {
				return false;
			} else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
				if (thatObj.$unknownFields != null && this.$unknownFields.size() == thatObj.$unknownFields.size()) {
					if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
						return false;
					}
				} else {
					return false;
				}
			} else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
				return false;
			}
		
			return true;
		} else {
			return false;
		}
	}
	
	public String toString() {
		String $ufstr = null;
		if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			int i = 0;
		
			for (int sz = this.$unknownFields.size(); i < sz; ++i) {
				if (i > 0) {
					sb.append(", ");
				}
			
				this.$unknownFields.get(i).printToString(sb);
			}
		
			$ufstr = sb.toString();
		}
	
		// Prints each list with its own toString and appends unknown fields only when there are
		// some.
		return "EVMTraceData[initcodes=" + this.initcodes + ", contractActions=" + this.contractActions + ", contractSlotUsages=" + this.contractSlotUsages + ", logs=" + this.logs + ", errorDetails=" + this.errorDetails + ($ufstr == null ? "" : ", " + $ufstr) + "]";
	}
	
	public EVMTraceData.Builder copyBuilder() {
		// Hands the same list references to the builder, so no list is copied.
		return new EVMTraceData.Builder(this.initcodes, this.contractActions, this.contractSlotUsages, this.logs, this.errorDetails, this.$unknownFields);
	}
	
	public static EVMTraceData.Builder newBuilder() {
		return new EVMTraceData.Builder();
	}
	
	public static final class Builder {
		@NonNull
		private List<ContractInitcode> initcodes;
		@NonNull
		private List<ContractAction> contractActions;
		@NonNull
		private List<ContractSlotUsage> contractSlotUsages;
		@NonNull
		private List<EvmTransactionLog> logs;
		@NonNull
		private String errorDetails;
		private final List<UnknownField> $unknownFields;
		
		/**
		 * Starts from the same empty values as DEFAULT.
		 */
		public Builder() {
			this.initcodes = Collections.emptyList();
			this.contractActions = Collections.emptyList();
			this.contractSlotUsages = Collections.emptyList();
			this.logs = Collections.emptyList();
			this.errorDetails = "";
			this.$unknownFields = null;
		}
		
		public Builder(List<ContractInitcode> initcodes, List<ContractAction> contractActions, List<ContractSlotUsage> contractSlotUsages, List<EvmTransactionLog> logs, String errorDetails) {
			// Defaults are set first, then overwritten by the arguments with the same
			// null-to-empty rule as the instance constructors.
			this.initcodes = Collections.emptyList();
			this.contractActions = Collections.emptyList();
			this.contractSlotUsages = Collections.emptyList();
			this.logs = Collections.emptyList();
			this.errorDetails = "";
			this.$unknownFields = null;
			this.initcodes = initcodes == null ? Collections.emptyList() : initcodes;
			this.contractActions = contractActions == null ? Collections.emptyList() : contractActions;
			this.contractSlotUsages = contractSlotUsages == null ? Collections.emptyList() : contractSlotUsages;
			this.logs = logs == null ? Collections.emptyList() : logs;
			this.errorDetails = errorDetails != null ? errorDetails : "";
		}
		
		public Builder(List<ContractInitcode> initcodes, List<ContractAction> contractActions, List<ContractSlotUsage> contractSlotUsages, List<EvmTransactionLog> logs, String errorDetails, List<UnknownField> $unknownFields) {
			this.initcodes = Collections.emptyList();
			this.contractActions = Collections.emptyList();
			this.contractSlotUsages = Collections.emptyList();
			this.logs = Collections.emptyList();
			this.errorDetails = "";
			// Unknown fields are final in the builder and no setter changes them, so build()
			// carries these through unchanged.
			this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
			this.initcodes = initcodes == null ? Collections.emptyList() : initcodes;
			this.contractActions = contractActions == null ? Collections.emptyList() : contractActions;
			this.contractSlotUsages = contractSlotUsages == null ? Collections.emptyList() : contractSlotUsages;
			this.logs = logs == null ? Collections.emptyList() : logs;
			this.errorDetails = errorDetails != null ? errorDetails : "";
		}
		
		public EVMTraceData build() {
			return new EVMTraceData(this.initcodes, this.contractActions, this.contractSlotUsages, this.logs, this.errorDetails, this.$unknownFields);
		}
		
		/**
		 * A null list is accepted and stored as an empty one.
		 */
		public EVMTraceData.Builder initcodes(@NonNull List<ContractInitcode> initcodes) {
			this.initcodes = initcodes != null ? initcodes : Collections.emptyList();
			return this;
		}
		
		public EVMTraceData.Builder initcodes(ContractInitcode... values) {
			// List.of copies the array into an immutable list and throws NullPointerException if
			// any element is null; a null array gives an empty list.
			this.initcodes = values == null ? Collections.emptyList() : List.of(values);
			return this;
		}
		
		public EVMTraceData.Builder contractActions(@NonNull List<ContractAction> contractActions) {
			this.contractActions = contractActions != null ? contractActions : Collections.emptyList();
			return this;
		}
		
		public EVMTraceData.Builder contractActions(ContractAction... values) {
			this.contractActions = values == null ? Collections.emptyList() : List.of(values);
			return this;
		}
		
		public EVMTraceData.Builder contractSlotUsages(@NonNull List<ContractSlotUsage> contractSlotUsages) {
			this.contractSlotUsages = contractSlotUsages != null ? contractSlotUsages : Collections.emptyList();
			return this;
		}
		
		public EVMTraceData.Builder contractSlotUsages(ContractSlotUsage... values) {
			this.contractSlotUsages = values == null ? Collections.emptyList() : List.of(values);
			return this;
		}
		
		public EVMTraceData.Builder logs(@NonNull List<EvmTransactionLog> logs) {
			this.logs = logs != null ? logs : Collections.emptyList();
			return this;
		}
		
		public EVMTraceData.Builder logs(EvmTransactionLog... values) {
			this.logs = values == null ? Collections.emptyList() : List.of(values);
			return this;
		}
		
		public EVMTraceData.Builder errorDetails(@NonNull String errorDetails) {
			// Null becomes the empty string, matching the constructors.
			this.errorDetails = errorDetails != null ? errorDetails : "";
			return this;
		}
	}
}
