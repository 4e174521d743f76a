package dorberix.copiosus.backend.model;

public class RegisterData extends BaseData {

    private String username;
    private String email;
    private String password;
    private String passwordAgain;
    private String hostname;
    private boolean acceptTerms;
    private String language;

    public RegisterData(String username, String email, String password, String passwordAgain, String hostname, boolean acceptTerms, String language) {
        this.username = username;
        this.email = email;
        this.password = password;
        this.passwordAgain = passwordAgain;
        this.hostname = hostname;
        this.acceptTerms = acceptTerms;
        this.language = language;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordAgain() {
        return passwordAgain;
    }

    public String getHostname() {
        return hostname;
    }

    public boolean getAcceptTerms() {
        return acceptTerms;
    }
}
