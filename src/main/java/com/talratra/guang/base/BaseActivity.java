/*
 * Abstract AppCompatActivity subclass that declares no members of its own.
 */
package com.talratra.guang.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {}
