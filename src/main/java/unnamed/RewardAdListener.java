package unnamed;

// AdListener that also hears a failed show and a refused reward, with their code.
public abstract class RewardAdListener extends AdListener {
    public void onAdShowError(ResultEntry error) { onShowFailed(error); }

    public void onRewardError(ResultEntry error) { }
}
