package cn.brivelin.arouter;

/**
 * Hands out the services that one module offers to the others. The app sets them at start.
 */
public class ServiceFactory {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    private IIMService imService;
    private IAccountService accountService;

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    public void setIMService(IIMService imService) {
        this.imService = imService;
    }

    public IIMService getIMService() {
        return imService;
    }

    public void setAccountService(IAccountService accountService) {
        this.accountService = accountService;
    }

    public IAccountService getAccountService() {
        return accountService;
    }
}
