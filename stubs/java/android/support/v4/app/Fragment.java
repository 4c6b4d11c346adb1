/*
 * Stand-in for the support library's Fragment, which ARouter 1.5.2 names when it makes a fragment
 * route (an instanceof check beside android.app.Fragment's). An AndroidX build has Jetifier rewrite
 * that name to androidx's Fragment; this build has no Jetifier, so the name is given here and the
 * route hands back its androidx fragment (ARouter sets the arguments of neither).
 */
package android.support.v4.app;

public class Fragment {

    public void setArguments(android.os.Bundle args) {
    }
}
