package unnamed;

/** The reward that a rewarded ad offers. */
public interface RewardItemSource {
    String getRewardType();

    int getRewardAmount();
}
