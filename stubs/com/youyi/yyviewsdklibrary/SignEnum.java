// Stand-in for the vendor's list of signing keys.
package com.youyi.yyviewsdklibrary;

public enum SignEnum {
    haifei
}
