/*
 * Holds a carrier company's scoring figures for one statistics period. These cover the company and
 * the period bounds, accuracy-and-score pairs, transport and capacity figures, counts of orders
 * per star rating, per-type deduction counts and scores, and the resulting totals, star level and
 * pass ratio. Every field is a String with a matching getter and setter, and no method parses,
 * validates or derives anything. Numbers therefore arrive already formatted and are returned
 * exactly as set, or as null until their setter runs. Because it extends BaseResponse, an instance
 * can be passed wherever a BaseResponse is expected.
 */
package com.zg.basebiz.bean.my;

import com.zg.common.base.BaseResponse;

public class UserScoresBean extends BaseResponse {

    /**
     * Identifies the carrier company the scores belong to; it is kept as text, so no numeric form
     * or range is enforced.
     */
    private String carrierCompanyId;
    /**
     * The only field whose name starts with an uppercase letter. The accessor pair still exposes
     * it as the property carrierCompanyName, so tools that read accessors and tools that read
     * fields see different names for the same value.
     */
    private String CarrierCompanyName;
    /**
     * Start and end of the statistics period are free text; no date format is checked and nothing
     * here ensures the start comes before the end.
     */
    private String statisticsStartDate;
    private String statisticsEndDate;

    /**
     * Accuracy and score are separate fields, so the score is not derived from the accuracy in
     * this class, and setting one leaves the other unchanged.
     */
    private String vehicleNumberAccuracy;

    private String vehicleNumberScore;

    /**
     * Same accuracy-and-score pairing as the vehicle number figures, here for uploading bills on
     * time.
     */
    private String uploadBillTimelyAccuracy;

    private String uploadBillTimelyScore;

    /**
     * Same pairing again for returning bills on time; each pair is filled independently of the
     * others.
     */
    private String returnBillTimelyAccuracy;

    private String returnBillTimelyScore;

    /**
     * Follows the three accuracy pairs, but its value is set on its own and is not summed from
     * their scores here.
     */
    private String operationalIndicatorsScore;

    /**
     * Transport weight and vehicle count each sit beside their own score field, transportScore and
     * capacityScore. Changing a raw figure does not update its score, so the caller must set both
     * to keep them consistent.
     */
    private String transportWeight;

    private String transportScore;

    private String vehicleCount;

    private String capacityScore;

    /**
     * Stored apart from transportScore and capacityScore; no combined figure is formed from them
     * in this class.
     */
    private String capacityIndicatorsScore;

    /**
     * Order counts per star rating run from one to five, plus noEvaluationOrderCount for orders
     * with no rating. All of them are text, so adding them up means parsing first, and a null or
     * non-numeric value would make that parsing fail.
     */
    private String oneStarOrderCount;

    private String twoStarOrderCount;

    private String threeStarOrderCount;

    private String fourStarOrderCount;

    private String fiveStarOrderCount;

    private String noEvaluationOrderCount;

    /**
     * Both service scores are stored as given; neither is calculated from the star counts here.
     */
    private String generalServiceScore;

    private String serviceIndicatorsScore;

    /**
     * Six deduction types each have a count here and a score further down, from
     * deductionTypeTenScore to deductionTypeSixtyScore. The two sets are independent fields, so
     * keeping each count in step with its score is up to whoever fills the bean.
     */
    private String deductionTypeTenCount;

    private String deductionTypeTwentyCount;

    private String deductionTypeThirtyCount;

    private String deductionTypeFortyCount;

    private String deductionTypeFiftyCount;

    private String deductionTypeSixtyCount;

    /**
     * The deduction total is held as supplied and is not summed from the six per-type scores in
     * this class.
     */
    private String deductionTotalScore;

    /**
     * totalScore, starLevel and passRatio are final results stored as given, with no range or
     * format checked.
     */
    private String totalScore;

    private String starLevel;

    private String passRatio;

    /**
     * Per-type deduction scores, the counterparts of the per-type counts declared earlier, each
     * set and read on its own.
     */
    private String deductionTypeTenScore;

    private String deductionTypeTwentyScore;

    private String deductionTypeThirtyScore;

    private String deductionTypeFortyScore;

    private String deductionTypeFiftyScore;

    private String deductionTypeSixtyScore;

    public String getCarrierCompanyId() {
        return carrierCompanyId;
    }

    public void setCarrierCompanyId(String carrierCompanyId) {
        this.carrierCompanyId = carrierCompanyId;
    }

    /**
     * Reads the capitalised field CarrierCompanyName; renaming either the field or its accessors
     * changes the name under which the value is exposed.
     */
    public String getCarrierCompanyName() {
        return CarrierCompanyName;
    }

    /**
     * Assigns without this because the capitalised field name already differs from the parameter
     * name.
     */
    public void setCarrierCompanyName(String carrierCompanyName) {
        CarrierCompanyName = carrierCompanyName;
    }

    public String getStatisticsStartDate() {
        return statisticsStartDate;
    }

    public void setStatisticsStartDate(String statisticsStartDate) {
        this.statisticsStartDate = statisticsStartDate;
    }

    public String getStatisticsEndDate() {
        return statisticsEndDate;
    }

    public void setStatisticsEndDate(String statisticsEndDate) {
        this.statisticsEndDate = statisticsEndDate;
    }

    public String getVehicleNumberAccuracy() {
        return vehicleNumberAccuracy;
    }

    public void setVehicleNumberAccuracy(String vehicleNumberAccuracy) {
        this.vehicleNumberAccuracy = vehicleNumberAccuracy;
    }

    public String getVehicleNumberScore() {
        return vehicleNumberScore;
    }

    public void setVehicleNumberScore(String vehicleNumberScore) {
        this.vehicleNumberScore = vehicleNumberScore;
    }

    public String getUploadBillTimelyAccuracy() {
        return uploadBillTimelyAccuracy;
    }

    public void setUploadBillTimelyAccuracy(String uploadBillTimelyAccuracy) {
        this.uploadBillTimelyAccuracy = uploadBillTimelyAccuracy;
    }

    public String getUploadBillTimelyScore() {
        return uploadBillTimelyScore;
    }

    public void setUploadBillTimelyScore(String uploadBillTimelyScore) {
        this.uploadBillTimelyScore = uploadBillTimelyScore;
    }

    public String getReturnBillTimelyAccuracy() {
        return returnBillTimelyAccuracy;
    }

    public void setReturnBillTimelyAccuracy(String returnBillTimelyAccuracy) {
        this.returnBillTimelyAccuracy = returnBillTimelyAccuracy;
    }

    public String getReturnBillTimelyScore() {
        return returnBillTimelyScore;
    }

    public void setReturnBillTimelyScore(String returnBillTimelyScore) {
        this.returnBillTimelyScore = returnBillTimelyScore;
    }

    public String getOperationalIndicatorsScore() {
        return operationalIndicatorsScore;
    }

    public void setOperationalIndicatorsScore(String operationalIndicatorsScore) {
        this.operationalIndicatorsScore = operationalIndicatorsScore;
    }

    public String getTransportWeight() {
        return transportWeight;
    }

    public void setTransportWeight(String transportWeight) {
        this.transportWeight = transportWeight;
    }

    public String getTransportScore() {
        return transportScore;
    }

    public void setTransportScore(String transportScore) {
        this.transportScore = transportScore;
    }

    public String getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(String vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public String getCapacityScore() {
        return capacityScore;
    }

    public void setCapacityScore(String capacityScore) {
        this.capacityScore = capacityScore;
    }

    public String getCapacityIndicatorsScore() {
        return capacityIndicatorsScore;
    }

    public void setCapacityIndicatorsScore(String capacityIndicatorsScore) {
        this.capacityIndicatorsScore = capacityIndicatorsScore;
    }

    public String getOneStarOrderCount() {
        return oneStarOrderCount;
    }

    public void setOneStarOrderCount(String oneStarOrderCount) {
        this.oneStarOrderCount = oneStarOrderCount;
    }

    public String getTwoStarOrderCount() {
        return twoStarOrderCount;
    }

    public void setTwoStarOrderCount(String twoStarOrderCount) {
        this.twoStarOrderCount = twoStarOrderCount;
    }

    public String getThreeStarOrderCount() {
        return threeStarOrderCount;
    }

    public void setThreeStarOrderCount(String threeStarOrderCount) {
        this.threeStarOrderCount = threeStarOrderCount;
    }

    public String getFourStarOrderCount() {
        return fourStarOrderCount;
    }

    public void setFourStarOrderCount(String fourStarOrderCount) {
        this.fourStarOrderCount = fourStarOrderCount;
    }

    public String getFiveStarOrderCount() {
        return fiveStarOrderCount;
    }

    public void setFiveStarOrderCount(String fiveStarOrderCount) {
        this.fiveStarOrderCount = fiveStarOrderCount;
    }

    public String getNoEvaluationOrderCount() {
        return noEvaluationOrderCount;
    }

    public void setNoEvaluationOrderCount(String noEvaluationOrderCount) {
        this.noEvaluationOrderCount = noEvaluationOrderCount;
    }

    public String getGeneralServiceScore() {
        return generalServiceScore;
    }

    public void setGeneralServiceScore(String generalServiceScore) {
        this.generalServiceScore = generalServiceScore;
    }

    public String getServiceIndicatorsScore() {
        return serviceIndicatorsScore;
    }

    public void setServiceIndicatorsScore(String serviceIndicatorsScore) {
        this.serviceIndicatorsScore = serviceIndicatorsScore;
    }

    public String getDeductionTypeTenCount() {
        return deductionTypeTenCount;
    }

    public void setDeductionTypeTenCount(String deductionTypeTenCount) {
        this.deductionTypeTenCount = deductionTypeTenCount;
    }

    public String getDeductionTypeTwentyCount() {
        return deductionTypeTwentyCount;
    }

    public void setDeductionTypeTwentyCount(String deductionTypeTwentyCount) {
        this.deductionTypeTwentyCount = deductionTypeTwentyCount;
    }

    public String getDeductionTypeThirtyCount() {
        return deductionTypeThirtyCount;
    }

    public void setDeductionTypeThirtyCount(String deductionTypeThirtyCount) {
        this.deductionTypeThirtyCount = deductionTypeThirtyCount;
    }

    public String getDeductionTypeFortyCount() {
        return deductionTypeFortyCount;
    }

    public void setDeductionTypeFortyCount(String deductionTypeFortyCount) {
        this.deductionTypeFortyCount = deductionTypeFortyCount;
    }

    public String getDeductionTypeFiftyCount() {
        return deductionTypeFiftyCount;
    }

    public void setDeductionTypeFiftyCount(String deductionTypeFiftyCount) {
        this.deductionTypeFiftyCount = deductionTypeFiftyCount;
    }

    public String getDeductionTypeSixtyCount() {
        return deductionTypeSixtyCount;
    }

    public void setDeductionTypeSixtyCount(String deductionTypeSixtyCount) {
        this.deductionTypeSixtyCount = deductionTypeSixtyCount;
    }

    public String getDeductionTotalScore() {
        return deductionTotalScore;
    }

    public void setDeductionTotalScore(String deductionTotalScore) {
        this.deductionTotalScore = deductionTotalScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getPassRatio() {
        return passRatio;
    }

    public void setPassRatio(String passRatio) {
        this.passRatio = passRatio;
    }

    public String getDeductionTypeTenScore() {
        return deductionTypeTenScore;
    }

    public void setDeductionTypeTenScore(String deductionTypeTenScore) {
        this.deductionTypeTenScore = deductionTypeTenScore;
    }

    public String getDeductionTypeTwentyScore() {
        return deductionTypeTwentyScore;
    }

    public void setDeductionTypeTwentyScore(String deductionTypeTwentyScore) {
        this.deductionTypeTwentyScore = deductionTypeTwentyScore;
    }

    public String getDeductionTypeThirtyScore() {
        return deductionTypeThirtyScore;
    }

    public void setDeductionTypeThirtyScore(String deductionTypeThirtyScore) {
        this.deductionTypeThirtyScore = deductionTypeThirtyScore;
    }

    public String getDeductionTypeFortyScore() {
        return deductionTypeFortyScore;
    }

    public void setDeductionTypeFortyScore(String deductionTypeFortyScore) {
        this.deductionTypeFortyScore = deductionTypeFortyScore;
    }

    public String getDeductionTypeFiftyScore() {
        return deductionTypeFiftyScore;
    }

    public void setDeductionTypeFiftyScore(String deductionTypeFiftyScore) {
        this.deductionTypeFiftyScore = deductionTypeFiftyScore;
    }

    public String getDeductionTypeSixtyScore() {
        return deductionTypeSixtyScore;
    }

    public void setDeductionTypeSixtyScore(String deductionTypeSixtyScore) {
        this.deductionTypeSixtyScore = deductionTypeSixtyScore;
    }
}
