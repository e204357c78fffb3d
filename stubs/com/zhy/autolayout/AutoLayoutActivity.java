/* Stand-in for AutoLayout (com.zhy.autolayout, not the real library): a plain AppCompatActivity;
 * it does not swap layouts for their auto-scaling kinds. */
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
