/*
 * Converts CryptoGetInfoResponse, and the AccountInfo nested inside it, between parsed JSON trees
 * and JSON text. Each parseImpl walks the object's key/value pairs and matches the converted key
 * against its field names. Nested objects go to that type's JSON codec with one less depth.
 * Unmatched keys throw only in strict mode. Each toJSONImpl builds one string per non-default
 * field and joins them with a comma and newline, indented one level deeper than the object.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.AccountInfo;
import com.evnovia.hapi.node.token.CryptoGetInfoResponse;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for parsing and writing JSON format
 */
@SuppressWarnings({"UnnecessaryLocalVariable", "UnusedAssignment"})
public final class CryptoGetInfoResponseJsonCodec extends JsonCodec<CryptoGetInfoResponse> {
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@NonNull
	protected final CryptoGetInfoResponse parseImpl(
			@Nullable final JSONParser.ObjContext root, 
			final boolean strictMode,
			final int maxDepth,
			final int maxSize) throws ParseException {
		// maxDepth goes down by one for each nested object, which bounds recursion on deeply
		// nested input.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// fields tracking variables;
			ResponseHeader M_header = null;
			AccountInfo M_accountInfo = null;

			// loop through all pairs of json object
			for (final JSONParser.PairContext oneOfPair : root.pair()){
				// Keys are passed through JsonTools.toJsonFieldName before being compared with the
				// case labels.
				switch (JsonTools.toJsonFieldName(oneOfPair.STRING().getText())) {
					case "header" -> { // parse header JSON field
						// The nested object is the first object child of the value. strictMode is
						// passed as false, so unknown keys inside a nested header are ignored even
						// when this parse is strict.
						M_header = ResponseHeader.JSON.parse(oneOfPair.value().getChild(JSONParser.ObjContext.class, 0),false, maxDepth - 1,maxSize);
					}
					case "accountInfo" -> { // parse accountInfo JSON field
						M_accountInfo = AccountInfo.JSON.parse(oneOfPair.value().getChild(JSONParser.ObjContext.class, 0),false, maxDepth - 1,maxSize);
					}
					// Outside strict mode an unrecognised key is skipped and its value is never
					// read.
					default -> { /* throw exception if strict mode */
						if(strictMode){
							throw new UnknownFieldException(oneOfPair.STRING().getText());
						}
					}
				}
			}
			return new CryptoGetInfoResponse(M_header, M_accountInfo);
		} catch (Exception ex) {
			// Unlike the protobuf codec, every exception here is wrapped, including a
			// ParseException from a nested parse or an UnknownFieldException.
			throw new ParseException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String toJSONImpl(@NonNull final CryptoGetInfoResponse data, final String indent, final boolean inline) {
		// add object start
		 final StringBuilder sb = new StringBuilder();
		// When inline, the brace follows text the caller has already placed on the line, so no
		// indent is prepended.
		sb.append(inline ? "{\n" : indent +"{\n");

		// add fields
		final String fieldIndent = indent + "  ";
		List<String> fields = new ArrayList<>();
		// Null message fields are left out of the output entirely rather than written as null.
		if (data.header() != null) {
			fields.add(JsonTools.field(fieldIndent,"header", ResponseHeader.JSON,data.header()));
		}
		if (data.accountInfo() != null) {
			fields.add(JsonTools.field(fieldIndent,"accountInfo", AccountInfo.JSON,data.accountInfo()));
		}
		// With no fields the output is just the opening brace, a newline and the closing brace at
		// the caller's indent.
		if(!fields.isEmpty()){
			sb.append(fieldIndent);
			// For two fields at indent "" this yields "  a,\n  b": the first indent comes from the
			// line above and the rest come from the separator.
			sb.append(String.join(",\n" + fieldIndent,fields));
			sb.append("\n");
		}
		// end object
		sb.append(indent + "}");
		return sb.toString();
	}

	/**
	 * JSON codec for the nested AccountInfo message
	 */
	@SuppressWarnings({"UnnecessaryLocalVariable", "UnusedAssignment"})
	public static final class AccountInfoJsonCodec extends JsonCodec<AccountInfo> {


		/**
		 * {@inheritDoc}
		 */
		@Override
		@NonNull
		protected final AccountInfo parseImpl(
				@Nullable final JSONParser.ObjContext root,
				final boolean strictMode,
				final int maxDepth,
				final int maxSize) throws ParseException {
			// Same depth guard as the outer codec, applied again for each nested AccountInfo.
			if (maxDepth < 0) {
				throw new ParseException("Reached maximum allowed depth of nested messages");
			}
			try {
				// fields tracking variables;
				AccountID M_accountID = null;
				// Scalars start at their default values (empty string, false, zero, empty lists,
				// Bytes.EMPTY), so omitted keys produce those defaults rather than null.
				// Message-typed fields start at null.
				String M_contractAccountID = "";
				boolean M_deleted = false;
				AccountID M_proxyAccountID = null;
				long M_proxyReceived = 0L;
				Key M_key = null;
				long M_balance = 0L;
				long M_generateSendRecordThreshold = 0L;
				long M_generateReceiveRecordThreshold = 0L;
				boolean M_receiverSigRequired = false;
				Timestamp M_expirationTime = null;
				Duration M_autoRenewPeriod = null;
				// These empty lists are immutable, and they are replaced only when the key is
				// present.
				List<LiveHash> M_liveHashes = Collections.emptyList();
				List<TokenRelationship> M_tokenRelationships = Collections.emptyList();
				String M_memo = "";
				long M_ownedNfts = 0L;
				int M_maxAutomaticTokenAssociations = 0;
				Bytes M_alias = Bytes.EMPTY;
				Bytes M_ledgerId = Bytes.EMPTY;
				long M_ethereumNonce = 0L;
				StakingInfo M_stakingInfo = null;
				Bytes M_delegationAddress = Bytes.EMPTY;

				// loop through all pairs of json object
				for (final JSONParser.PairContext oneOfPair : root.pair()){
					switch (JsonTools.toJsonFieldName(oneOfPair.STRING().getText())) {
						case "accountID" -> { // parse accountID JSON field
							M_accountID = AccountID.JSON.parse(oneOfPair.value().getChild(JSONParser.ObjContext.class, 0),false, maxDepth - 1,maxSize);
						}
						case "contractAccountID" -> { // parse contractAccountID JSON field
							// When the value is not a JSON string, null is passed to checkSize.
							// The size limit is applied to the raw text before unescaping.
							M_contractAccountID = JsonTools.unescape(JsonTools.checkSize("contractAccountID",oneOfPair.value().STRING() == null ? null : oneOfPair.value().STRING().getText(),maxSize));
						}
						case "deleted" -> { // parse deleted JSON field
							M_deleted = JsonTools.parseBoolean(oneOfPair.value());
						}
						case "proxyAccountID" -> { // parse proxyAccountID JSON field
							M_proxyAccountID = AccountID.JSON.parse(oneOfPair.value().getChild(JSONParser.ObjContext.class, 0),false, maxDepth - 1,maxSize);
						}
						case "proxyReceived" -> { // parse proxyReceived JSON field
							M_proxyReceived = JsonTools.parseLong(oneOfPair.value());
						}
						case "key" -> { // parse key JSON field
							M_key = Key.JSON.parse(oneOfPair.value().getChild(JSONParser.ObjContext.class, 0),false, maxDepth - 1,maxSize);
						}
						case "balance" -> { // parse balance JSON field
							M_balance = JsonTools.parseLong(oneOfPair.value());
						}
						case "generateSendRecordThreshold" -> { // parse generateSendRecordThreshold JSON field
							M_generateSendRecordThreshold = JsonTools.parseLong(oneOfPair.value());
						}
						case "generateReceiveRecordThreshold" -> { // parse generateReceiveRecordThreshold JSON field
							M_generateReceiveRecordThreshold = JsonTools.parseLong(oneOfPair.value());
						}
						case "receiverSigRequired" -> { // parse receiverSigRequired JSON field
							M_receiverSigRequired = JsonTools.parseBoolean(oneOfPair.value());
						}
						case "expirationTime" -> { // parse expirationTime JSON field
							M_expirationTime = Timestamp.JSON.parse(oneOfPair.value().getChild(JSONParser.ObjContext.class, 0),false, maxDepth - 1,maxSize);
						}
						case "autoRenewPeriod" -> { // parse autoRenewPeriod JSON field
							M_autoRenewPeriod = Duration.JSON.parse(oneOfPair.value().getChild(JSONParser.ObjContext.class, 0),false, maxDepth - 1,maxSize);
						}
						case "liveHashes" -> { // parse liveHashes JSON field
							// checkSize is applied to the array of values before each element is
							// parsed with LiveHash.JSON at one less depth.
							M_liveHashes = JsonTools.parseObjArray(JsonTools.checkSize("liveHashes",oneOfPair.value().arr().value(),maxSize), LiveHash.JSON,maxDepth - 1,maxSize);
						}
						case "tokenRelationships" -> { // parse tokenRelationships JSON field
							M_tokenRelationships = JsonTools.parseObjArray(JsonTools.checkSize("tokenRelationships",oneOfPair.value().arr().value(),maxSize), TokenRelationship.JSON,maxDepth - 1,maxSize);
						}
						case "memo" -> { // parse memo JSON field
							M_memo = JsonTools.unescape(JsonTools.checkSize("memo",oneOfPair.value().STRING() == null ? null : oneOfPair.value().STRING().getText(),maxSize));
						}
						case "ownedNfts" -> { // parse ownedNfts JSON field
							M_ownedNfts = JsonTools.parseLong(oneOfPair.value());
						}
						case "maxAutomaticTokenAssociations" -> { // parse maxAutomaticTokenAssociations JSON field
							// This is the only field parsed as an int rather than a long.
							M_maxAutomaticTokenAssociations = JsonTools.parseInteger(oneOfPair.value());
						}
						case "alias" -> { // parse alias JSON field
							// Base64 text is longer than the bytes it encodes, so the size limit
							// is doubled. The guard avoids int overflow: maxSize 1000 allows 2000
							// characters, and any maxSize of Integer.MAX_VALUE/2 or more allows
							// Integer.MAX_VALUE.
							M_alias = Bytes.fromBase64(JsonTools.checkSize("alias",oneOfPair.value().STRING().getText(),maxSize < (Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE));
						}
						case "ledgerId" -> { // parse ledgerId JSON field
							// Uses the same doubled, overflow-guarded limit as alias.
							M_ledgerId = Bytes.fromBase64(JsonTools.checkSize("ledger_id",oneOfPair.value().STRING().getText(),maxSize < (Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE));
						}
						case "ethereumNonce" -> { // parse ethereumNonce JSON field
							M_ethereumNonce = JsonTools.parseLong(oneOfPair.value());
						}
						case "stakingInfo" -> { // parse stakingInfo JSON field
							M_stakingInfo = StakingInfo.JSON.parse(oneOfPair.value().getChild(JSONParser.ObjContext.class, 0),false, maxDepth - 1,maxSize);
						}
						case "delegationAddress" -> { // parse delegationAddress JSON field
							// Uses the same doubled, overflow-guarded limit as alias.
							M_delegationAddress = Bytes.fromBase64(JsonTools.checkSize("delegation_address",oneOfPair.value().STRING().getText(),maxSize < (Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE));
						}
						default -> { /* throw exception if strict mode */
							if(strictMode){
								throw new UnknownFieldException(oneOfPair.STRING().getText());
							}
						}
					}
				}
				// The constructor arguments follow AccountInfo's component order, so a new field
				// needs a tracking variable, a case and a slot here.
				return new AccountInfo(M_accountID, M_contractAccountID, M_deleted, M_proxyAccountID, M_proxyReceived, M_key, M_balance, M_generateSendRecordThreshold, M_generateReceiveRecordThreshold, M_receiverSigRequired, M_expirationTime, M_autoRenewPeriod, M_liveHashes, M_tokenRelationships, M_memo, M_ownedNfts, M_maxAutomaticTokenAssociations, M_alias, M_ledgerId, M_ethereumNonce, M_stakingInfo, M_delegationAddress);
			} catch (Exception ex) {
				throw new ParseException(ex);
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected String toJSONImpl(@NonNull final AccountInfo data, final String indent, final boolean inline) {
			// add object start
			final StringBuilder sb = new StringBuilder();
			sb.append(inline ? "{\n" : indent +"{\n");

			// add fields
			final String fieldIndent = indent + "  ";
			List<String> fields = new ArrayList<>();
			if (data.accountID() != null) {
				fields.add(JsonTools.field(fieldIndent,"accountID", AccountID.JSON,data.accountID()));
			}
			// Strings are written only when non-null and non-empty, which mirrors the empty-string
			// default used when parsing.
			if (data.contractAccountID() != null && !data.contractAccountID().isEmpty()) {
				fields.add(JsonTools.field("contractAccountID",data.contractAccountID()));
			}
			// Booleans are written only when true and numbers only when non-zero, so a parse of
			// this output restores the same defaults.
			if (data.deleted()) {
				fields.add(JsonTools.field("deleted",data.deleted()));
			}
			if (data.proxyAccountID() != null) {
				fields.add(JsonTools.field(fieldIndent,"proxyAccountID", AccountID.JSON,data.proxyAccountID()));
			}
			if (data.proxyReceived() != 0L) {
				fields.add(JsonTools.field("proxyReceived",data.proxyReceived()));
			}
			if (data.key() != null) {
				fields.add(JsonTools.field(fieldIndent,"key", Key.JSON,data.key()));
			}
			if (data.balance() != 0L) {
				fields.add(JsonTools.field("balance",data.balance()));
			}
			if (data.generateSendRecordThreshold() != 0L) {
				fields.add(JsonTools.field("generateSendRecordThreshold",data.generateSendRecordThreshold()));
			}
			if (data.generateReceiveRecordThreshold() != 0L) {
				fields.add(JsonTools.field("generateReceiveRecordThreshold",data.generateReceiveRecordThreshold()));
			}
			if (data.receiverSigRequired()) {
				fields.add(JsonTools.field("receiverSigRequired",data.receiverSigRequired()));
			}
			if (data.expirationTime() != null) {
				fields.add(JsonTools.field(fieldIndent,"expirationTime", Timestamp.JSON,data.expirationTime()));
			}
			if (data.autoRenewPeriod() != null) {
				fields.add(JsonTools.field(fieldIndent,"autoRenewPeriod", Duration.JSON,data.autoRenewPeriod()));
			}
			// Empty lists are omitted and read back as the empty-list defaults.
			if (!data.liveHashes().isEmpty()) {
				fields.add(JsonTools.arrayField(fieldIndent,"liveHashes", LiveHash.JSON,data.liveHashes()));
			}
			if(!data.tokenRelationships().isEmpty()) {
				fields.add(JsonTools.arrayField(fieldIndent,"tokenRelationships", TokenRelationship.JSON,data.tokenRelationships()));
			}
			if (data.memo() != null && !data.memo().isEmpty()) {
				fields.add(JsonTools.field("memo",data.memo()));
			}
			if (data.ownedNfts() != 0L) {
				fields.add(JsonTools.field("ownedNfts",data.ownedNfts()));
			}
			if (data.maxAutomaticTokenAssociations() != 0) {
				fields.add(JsonTools.field("maxAutomaticTokenAssociations",data.maxAutomaticTokenAssociations()));
			}
			// The identity check against Bytes.EMPTY short-circuits before the null and length
			// checks, and zero-length bytes are never written.
			if (data.alias() != Bytes.EMPTY && data.alias() != null && data.alias().length() > 0) {
				fields.add(JsonTools.field("alias",data.alias()));
			}
			if (data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0) {
				fields.add(JsonTools.field("ledgerId",data.ledgerId()));
			}
			if (data.ethereumNonce() != 0L) {
				fields.add(JsonTools.field("ethereumNonce",data.ethereumNonce()));
			}
			if (data.stakingInfo() != null) {
				fields.add(JsonTools.field(fieldIndent,"stakingInfo", StakingInfo.JSON,data.stakingInfo()));
			}
			// Follows the same omission rule as alias and ledgerId.
			if (data.delegationAddress() != Bytes.EMPTY && data.delegationAddress() != null && data.delegationAddress().length() > 0) {
				fields.add(JsonTools.field("delegationAddress",data.delegationAddress()));
			}			if(!fields.isEmpty()){
				sb.append(fieldIndent);
				sb.append(String.join(",\n" + fieldIndent,fields));
				sb.append("\n");
			}
			// end object
			sb.append(indent + "}");
			return sb.toString();
		}
	}

	
}
