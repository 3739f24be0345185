package favour.community.contract;

/**
 * 契约接口
 */
public interface ModelContract {
}
