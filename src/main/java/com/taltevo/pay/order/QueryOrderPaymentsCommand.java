/*
 * Collects query conditions in a QueryBuilder and serializes them into builderJson, the @NotNull
 * field carried by the command. Call builder(), add conditions, then done(), which writes the JSON
 * and drops the builder.
 */
package com.taltevo.pay.order;

import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.query.QueryBuilder;
import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class QueryOrderPaymentsCommand extends BizSystemBaseCommand {

	@NotNull
	private String builderJson;

	private QueryBuilder queryBuilder;

	public QueryOrderPaymentsCommand() {
		super();
	}

	/**
	 * Creates the builder on first call and returns the same one afterwards; after done() a fresh
	 * empty one starts.
	 */
	public QueryBuilder builder() {
		if (queryBuilder == null)
			queryBuilder = new QueryBuilder();
		return queryBuilder;
	}

	public QueryOrderPaymentsCommand builder(QueryBuilder queryBuilder) {
		this.queryBuilder = queryBuilder;
		return this;
	}

	public QueryOrderPaymentsCommand done() {
		this.builderJson = StringHelper.toJsonString(queryBuilder);
		this.queryBuilder = null;
		return this;
	}

	public String getBuilderJson() {
		return builderJson;
	}

	public void setBuilderJson(String builderJson) {
		this.builderJson = builderJson;
	}
}
