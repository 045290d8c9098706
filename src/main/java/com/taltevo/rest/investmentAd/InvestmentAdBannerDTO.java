package com.taltevo.rest.investmentAd;

/**
 * Data of a investment ad banner.
 */
public class InvestmentAdBannerDTO {
}
